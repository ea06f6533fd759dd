// Stand-in for Bukkit's JavaPlugin: what the server hands the plug-in, and its config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bspfsystems.yamlconfiguration.file.FileConfiguration;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	
	private static JavaPlugin enabled;
	private final Map<String, Command> commands = new HashMap<>();
	private Server server;
	private PluginDescriptionFile description;
	private File configFile;
	private FileConfiguration config;
	
	public void init(Server server, YamlConfiguration description, File dataFolder) {
		enabled = this;
		this.server = server;
		this.description = new PluginDescriptionFile(description);
		for(String name : description.getConfigurationSection("commands").getKeys(false)) {
			commands.put(name, new Command());
		}
		configFile = new File(dataFolder, "config.yml");
	}
	
	public void onEnable() {}
	
	public void onDisable() {}
	
	/**
	 * Casts whichever plug-in init ran last, unlike Bukkit, which finds the plug-in through the
	 * class's own class loader.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		return type.cast(enabled);
	}
	
	public Server getServer() {
		return server;
	}
	
	public Command getCommand(String name) {
		return commands.get(name);
	}
	
	public PluginDescriptionFile getDescription() {
		return description;
	}
	
	public FileConfiguration getConfig() {
		if(config == null) {
			config = YamlConfiguration.loadConfiguration(configFile);
			config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml"))));
		}
		return config;
	}
	
	public void saveDefaultConfig() {
		try {
			if(!configFile.exists()) {
				configFile.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public void saveConfig() {
		try {
			configFile.getParentFile().mkdirs();
			getConfig().save(configFile);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
