/*
 * Tests mainClass by feeding it command lines and timer ticks, then matching everything printed to
 * standard output against a regular expression; a tick fires the timer's listener directly, so no
 * test waits in real time.
 */
package GUI;

import static org.junit.Assert.*;

import java.io.*;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.junit.Test;

public class mainClassTest
{
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	mainClass plugin = new mainClass();

	{
		// Runs after the field initializers, so output from constructing plugin is not captured.
		System.setOut(new PrintStream(out, true));
	}

	void expect(String printed, String... typed)
	{
		for (String line : typed)
		{
			String[] words = line.split(" ");
			if (line.equals("tick"))
			{
				plugin.timer.getActionListeners()[0].actionPerformed(null);
			}
			else
			{
				// System.out::println acts as the sender, so replies are captured too; the first
				// word serves as both command name and label.
				plugin.onCommand(System.out::println, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		String text = out.toString().replace("§8[§e§lSreload§8] §7", "");
		// (?s) lets dots span lines, and matches needs the whole output to fit the pattern.
		assertTrue(text, text.matches("(?s)" + printed));
	}

	@Test
	public void enable()
	{
		System.setIn(new ByteArrayInputStream("sreload-stop\nhello\nsreload set x\n".getBytes()));
		Bukkit.main(null);
		expect("Enabled GUI.mainClass\n.*not running.\nUnknown command: hello\n.*NumberFormatException.*");
	}

	@Test
	public void usage()
	{
		expect("(/sreload \\[set/add/stat] \\[time]\n){2}", "sreload", "sreload start", "sreload set 1 2");
	}

	@Test
	public void start()
	{
		expect(".*начался\n.* 1 min.\nRestart the server.\nEnabled.*", "sreload start 2", "tick", "tick");
		assertFalse(plugin.timer.isRunning());
	}

	@Test
	public void set()
	{
		expect(".*\nTimer set 5 min.\n.* 4 min.\n", "sreload start 2", "sreload set 5", "tick");
	}

	@Test
	public void stop()
	{
		expect(".*", "sreload start 2");
		// Starting again may replace plugin.timer, so the first timer is kept to check that both
		// end up stopped.
		javax.swing.Timer first = plugin.timer;
		expect(".*\nThe timer is stopped\n", "sreload start 2", "sreload-stop");
		assertFalse(first.isRunning() | plugin.timer.isRunning());
	}

	@Test
	public void pause()
	{
		expect(".*not running.\n.*suspended.\n.*started\n.* 2 min.\n.* 2 min.\n", "sreload-pause", "sreload start 3", "sreload-pause", "tick", "sreload-pause", "tick", "sreload-pause", "sreload start 3", "tick");
	}
}
