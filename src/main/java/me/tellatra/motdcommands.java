package me.tellatra;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class motdcommands implements CommandExecutor{
	
	private main plugin;
	
	String message="";
	
	int lengh=0;

	public motdcommands(main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender.hasPermission("emc.admin"))
		{
			// At least a line number and one word are needed.
			if(args.length>1)//the commando for changing the motd
			{
				// "1" stands for the first line and "2" for the last; any other value gets the
				// usage text.
				if(args[0].equalsIgnoreCase("1"))//comando for the first motd line
				{
					message="";//The message will be space with the text later
					for (int i = 1; i < args.length; i++)//made the message text
					{
						// Every word gets a trailing space, so "/setmotd 1 Hello world" stores
						// "Hello world " with a length of 12.
						message=message+args[i]+" ";//generates the text without the "Line" on arg 0
					}
					lengh = 0;
					lengh=message.length();
					// The limit includes that trailing space and any colour codes.
					if(lengh>45)//warn of an posible cutting
					{
						sender.sendMessage(plugin.prefix+"§cThe motd could be too long and it won´t be show the your full text!");
					}
					plugin.getConfig().set("Config.first line", message);
					plugin.saveConfig();
					sender.sendMessage(plugin.prefix+"§aThe first line of the server motd has been succesfully changed!");
					return true;
				}
				else if(args[0].equalsIgnoreCase("2"))//comando for the last line motd
				{
					message="";//The message will be space with the text later
					for (int i = 1; i < args.length; i++)
					{
						message=message+args[i]+" ";
					}
					lengh = 0;
					lengh=message.length();
					if(lengh>45)//warn of an posible cutting
					{
						sender.sendMessage(plugin.prefix+"§cThe motd could be too long and it won´t be show the your full text!");
					}
					plugin.getConfig().set("Config.last line", message);
					plugin.saveConfig();
					sender.sendMessage(plugin.prefix+"§aThe last line of the server motd has been succesfully changed!");
					return true;
				}
				else//if the args 0 is not the correct
				{
					sender.sendMessage(plugin.prefix+"§cUse: /setmotd <Line> <Your text>");
				}
			}//if args too short
			else
			{
				sender.sendMessage(plugin.prefix+"§cUse: /setmotd <Line> <Your text>");
			}
			
		}//if haven´t permission
		else
		{
			sender.sendMessage(plugin.prefix+"§4You are not allowed to use this Command! You need the following permission: §7'§cemc.admin§7'");
		}
		// Always true, so Bukkit never prints its own usage message; this method sends its own
		// instead.
		return true;
	}

}
