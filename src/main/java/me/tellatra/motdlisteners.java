/*
 * Builds the server-list MOTD fresh on every ping from the two configured lines. It turns & into §
 * colour codes and fills placeholders for server version, IP, time, date, max players and online
 * count. The config is read on each ping, so lines saved by the setmotd command show on the next
 * ping without a restart.
 */
package me.tellatra;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class motdlisteners implements Listener{
	
	private main plugin;
	
	public motdlisteners(main plugin)
	{
		this.plugin = plugin;
		// Registering here means creating an instance is enough to switch the listener on, as
		// onEnable does.
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler
	public void onMotd(ServerListPingEvent e)
	{
		//get the both lines for the motd
		String line1 = plugin.getConfig().getString("Config.first line");//Seting up the first line
		String line2 = plugin.getConfig().getString("Config.last line");//Seting op the second line
		//Seting up the &
	    line1 = line1.replaceAll("&","§");
	    // Every & is replaced, so a plain ampersand cannot be shown; & and % are not special in a
	    // regex, so these patterns match literally.
	    line2 = line2.replaceAll("&","§");
	    //replace the %version%
	    String[] version = plugin.getServer().getBukkitVersion().split("-");
	    // Takes the part before the first dash, e.g. "1.20.1-R0.1-SNAPSHOT" gives "1.20.1".
	    line1 = line1.replaceAll("%version%", version[0]);
	    line2 = line2.replaceAll("%version%", version[0]);
	    //replace the IP
	    line1 = line1.replaceAll("%ip%", plugin.getServer().getIp());
	    line2 = line2.replaceAll("%ip%", plugin.getServer().getIp());
	    //replace the Seconds
	    SimpleDateFormat seconds = new SimpleDateFormat("ss");
        Date currentTime = new Date();
        // "ss" is zero-padded to two digits, so 7 seconds becomes "07"; the other fields work the
        // same way, and "HH" is the 24-hour clock in the server's default time zone.
        String timeseconds = seconds.format(currentTime);
	    line1 = line1.replaceAll("%second%", timeseconds);
	    line2 = line2.replaceAll("%second%", timeseconds);
	    //replace the minute
	    SimpleDateFormat minutes = new SimpleDateFormat("mm");
        Date currentTime1 = new Date();
        String timeminutes = minutes.format(currentTime1);
        line1 = line1.replaceAll("%minute%", timeminutes);
	    line2 = line2.replaceAll("%minute%", timeminutes);
	    //replace the Hour
	    SimpleDateFormat hours = new SimpleDateFormat("HH");
        Date currentTime2 = new Date();
        String timehours = hours.format(currentTime2);
        line1 = line1.replaceAll("%hour%", timehours);
	    line2 = line2.replaceAll("%hour%", timehours);
	    //replace the Day
	    SimpleDateFormat day = new SimpleDateFormat("dd");
        Date currentTime3 = new Date();
        String datedays = day.format(currentTime3);
        line1 = line1.replaceAll("%day%", datedays);
	    line2 = line2.replaceAll("%day%", datedays);
	    //replace the Month
	    SimpleDateFormat month = new SimpleDateFormat("MM");
        Date currentTime4 = new Date();
        String datemonth = month.format(currentTime4);
        line1 = line1.replaceAll("%month%", datemonth);
	    line2 = line2.replaceAll("%month%", datemonth);
	    //replace the year
	    SimpleDateFormat year = new SimpleDateFormat("yyyy");
        Date currentTime5 = new Date();
        String dateyear = year.format(currentTime5);
        line1 = line1.replaceAll("%year%", dateyear);
	    line2 = line2.replaceAll("%year%", dateyear);
	    //replace the max online
	    line1 = line1.replaceAll("%maxplayers%", plugin.getServer().getMaxPlayers()+"");
	    line2 = line2.replaceAll("%maxplayers%", plugin.getServer().getMaxPlayers()+"");
	    //replace the online player count
	    line1 = line1.replaceAll("%onlineplayers%", plugin.getServer().getOnlinePlayers().size()+"");
	    line2 = line2.replaceAll("%onlineplayers%", plugin.getServer().getOnlinePlayers().size()+"");
	    //set the motd
		e.setMotd(line1+"\n"+line2);
	}

}
