// Stand-in for a Minecraft server running Bukkit.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit
{
	static JavaPlugin plugin;
	static List<String> commands;

	public static PluginManager getPluginManager()
	{
		// Each call returns a new manager here, unlike Bukkit, which returns the server's one
		// plugin manager.
		return new PluginManager();
	}

	public static void broadcastMessage(String message)
	{
		// Only prints here; Bukkit sends the message to online players and returns their count.
		System.out.println(message);
	}

	public static void reload()
	{
		String main = null;
		commands = new ArrayList<>();
		for (String line : lines(Bukkit.class.getResourceAsStream("/plugin.yml")))
		{
			if (line.startsWith(" "))
			{
				commands.add(line.trim().replace(":", ""));
			}
			else if (line.startsWith("main:"))
			{
				main = line.substring(5).trim();
			}
		}
		try
		{
			plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
		plugin.onEnable();
		System.out.println("Enabled " + main);
	}

	public static void main(String[] args)
	{
		reload();
		CommandSender console = System.out::println;
		for (String line : lines(System.in))
		{
			String[] words = line.trim().split(" +");
			try
			{
				if (!commands.contains(words[0]) || !plugin.onCommand(console, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
				{
					System.out.println("Unknown command: " + line);
				}
			}
			catch (RuntimeException e)
			{
				System.out.println("Error in command " + line + ": " + e);
			}
		}
	}

	static Iterable<String> lines(InputStream in)
	{
		return new BufferedReader(new InputStreamReader(in)).lines()::iterator;
	}
}
