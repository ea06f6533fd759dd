/*
 * Plugin entry point. On enable it writes the default config if none exists, registers the ping
 * listener and the /colormotd executor, then logs activation to the console. getPrefix supplies
 * the colored tag that status and error messages start with.
 */
package net.pelvovex.colormotd;

import net.pelvovex.colormotd.commands.ColorMOTDCommand;
import net.pelvovex.colormotd.listeners.ServerListPingListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class ColorMOTD extends JavaPlugin {
	
	@Override
	public void onEnable() {
		loadConfig();
		registerListener(new ServerListPingListener());
		// The colormotd command must be declared in the plugin descriptor, or getCommand has
		// nothing to attach the executor to.
		this.getCommand("colormotd").setExecutor(new ColorMOTDCommand());
		Bukkit.getConsoleSender().sendMessage(getPrefix() + ChatColor.GOLD + this.getDescription().getName() + " v" + this.getDescription().getVersion() + ChatColor.GOLD + " has been activated");
	}

	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(getPrefix() + ChatColor.GOLD + this.getDescription().getName() + " v" + this.getDescription().getVersion() + ChatColor.GOLD + " has been deactivated");
	}
	
	public void loadConfig() {
		// Copies the bundled config.yml into the data folder only when no file is there yet, so
		// edits survive restarts.
		this.saveDefaultConfig();
		
		this.getConfig().options().copyDefaults(true);
	}
	
	public void registerListener(Listener listener) {
		this.getServer().getPluginManager().registerEvents(listener, this);
	}
	
	public static String getPrefix() {
		return "" + ChatColor.WHITE + "[" + ChatColor.RED + "C" + ChatColor.YELLOW + "o" + ChatColor.GREEN + "l" + ChatColor.AQUA + "o" + ChatColor.DARK_PURPLE + "r" + "MOTD" + ChatColor.WHITE + "] " + ChatColor.RESET;
	}

}
