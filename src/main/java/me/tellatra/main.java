package me.tellatra;

import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin{
	
	public String prefix="§7[§6TellaTra§7] §a";//Setting up the Prefix for messages
	
    @Override
	public void onEnable()
	{
    	getLogger().info("Plugin Version " + this.getDescription().getVersion() + " activated!");//shows the version in the console
    	getCommand("setmotd").setExecutor(new motdcommands(this));//registers the commands
		// Must run before the config is read below, so the default keys are already present on
		// first start.
		loadConfig();//runs the function for loading the config and a default config if you don´t have one
		//get the motd
		String line1 = this.getConfig().getString("Config.first line");
		String line2 = this.getConfig().getString("Config.last line");
		//Check the lenght of the motd
		int line1i = line1.length();
		int line2i= line2.length();
		//if the motd is too long then posible not the complete will be shown
		if(line1i > 45)
		{
		getLogger().info("WARNING: The first line of the motd is very long. Possibly not the complete text will be shown!");
		}
		if(line2i > 45)
		{
		getLogger().info("WARNING: The last line of the motd is very long. Possibly not the complete text will be shown!");
		}
		
		new motdlisteners(this);//run the function with the listeners where is the motd
	}
	@Override
	public void onDisable()
	{
		getLogger().info("Plugin Version " + this.getDescription().getVersion() + " disabled!");//shows in the console that the plugin is disabled
	}
	
	//function for creating the config.yml if the config.yml is not there
		public void loadConfig()
		{
			// Fills in any keys missing from config.yml from the default config, then writes the
			// merged result to disk.
			getConfig().options().copyDefaults(true);
			saveConfig();
		}

}
