/*
 * Runs a Bukkit plugin that schedules a server reload through chat commands. The sreload command
 * stores a minute count in time. With the start action, it also launches a timer whose ticks count
 * that value down and call Bukkit.reload when it reaches zero. The sreload-stop and sreload-pause
 * commands act only while time is above zero. They either stop the timer or toggle pause, which
 * each tick checks before counting.
 */
package GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class mainClass extends JavaPlugin implements Listener {
	Timer timer;
	/**
	 * Minutes left. It is shared by the timer tick and the stop and pause commands, which treat
	 * zero as no countdown running.
	 */
	int time;
	String action;
	int pause;
@Override
public void onEnable() {
	Bukkit.getPluginManager().registerEvents(this, this);
}
@Override
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (cmd.getName().equalsIgnoreCase("sreload")) {
    if (args.length == 0 | args.length == 1) 
    {
    	sender.sendMessage("§8[§e§lSreload§8] §7/sreload [set/add/stat] [time]");
    }
    if (args.length == 2) 
    {
    	
        
    	action = args[0];
    	// Any two-argument call, set included, overwrites time here. A non-numeric second argument
    	// makes parseInt throw NumberFormatException.
    	time = Integer.parseInt(args[1]);
    	
        if(action.equals("start"))
        {
        	sender.sendMessage("§8[§e§lSreload§8] §7Перезапуск сервера начался");
        	// A fresh start clears any pause left from an earlier countdown. Stopping the old
        	// timer next keeps two timers from decrementing time together.
        	pause=0;
        	if (timer != null)
        	{
        		timer.stop();
        	}
        	// counts down one minute per tick
        	timer = new Timer (60000, new ActionListener()
        	{
				
				@Override
				public void actionPerformed(ActionEvent e) {
					if(pause==1)
					{
						return;
					}
					time--;
					// With start 3, the first two ticks give 2 and 1 with warnings. The third
					// tick, three minutes in, reaches 0 and reloads.
					if(time <=0)
					{
						Bukkit.broadcastMessage("§8[§e§lSreload§8] §7Restart the server.");
                        Bukkit.reload();
                    	timer.stop();
					}
					else
					{
						Bukkit.broadcastMessage("§8[§e§lSreload§8] §7The server will restart after "+time+" min.");
					}
				}
        	});
        	timer.start();
        }
        if(action.equals("set"))
        {
        	Bukkit.broadcastMessage("§8[§e§lSreload§8] §7Timer set "+time+" min.");
        }

    }
    
    return true;
    }
    if (cmd.getName().equalsIgnoreCase("sreload-stop"))
    {
    	if(time>0)
    	{
    	if (timer != null)
    	{
    		timer.stop();
    	}
    	time=0;
        Bukkit.broadcastMessage("§8[§e§lSreload§8] §7The timer is stopped");
    	}
    	else
    	{
        	sender.sendMessage("§8[§e§lSreload§8] §7Restarting the server is not running.");
    	}
    	return true;
    }
    if (cmd.getName().equalsIgnoreCase("sreload-pause"))
    {
    	if(time>0)
    	{
    		// pause alternates 1, 0, 1: 1 holds the countdown, 0 lets it run on.
    		pause++;
    		if(pause==2)
    		{
    			pause=0;
    		}
    		if(pause==1)
    		{
    			Bukkit.broadcastMessage("§8[§e§lSreload§8] §7Restarting the server is suspended.");
    		}
    		else
    		{
    			Bukkit.broadcastMessage("§8[§e§lSreload§8] §7Restarting the server started");
    		}
    	}
    	else
    	{
        	sender.sendMessage("§8[§e§lSreload§8] §7Restarting the server is not running.");
    	}
    	return true;
    }
    // Returning false for any other command lets Bukkit show that command's usage.
    return false;
}



}
