// Stand-in for a Bukkit server, the start: loads the plug-in that plugin.yml names and reads console lines.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	
	private final List<Listener> listeners = new ArrayList<>();
	private final Set<String> operators = new HashSet<>();
	private JavaPlugin plugin;
	
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.enable(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.equals("stop");) {
			server.run(line);
		}
		server.stop();
	}
	
	public void enable(File plugins) throws Exception {
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
		plugin.init(this, description, new File(plugins, description.getString("name")));
		plugin.onEnable();
	}
	
	public void run(String line) throws Exception {
		if(line.equals("ping")) {
			ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server");
			for(Listener listener : listeners) {
				for(Method method : listener.getClass().getMethods()) {
					if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == ServerListPingEvent.class) {
						method.invoke(listener, event);
					}
				}
			}
			System.out.println(event.getMotd());
		} else if(line.startsWith("op ")) {
			operators.add(line.substring(3));
			System.out.println("Made " + line.substring(3) + " a server operator");
		} else if(line.contains(": /")) {
			String name = line.substring(0, line.indexOf(": /"));
			dispatch(new Player() {
				public boolean hasPermission(String permission) {
					return operators.contains(name);
				}
				
				public void sendMessage(String message) {
					System.out.println(name + ": " + message);
				}
			}, line.substring(name.length() + 3));
		} else {
			dispatch(Bukkit.getConsoleSender(), line);
		}
	}
	
	private void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = plugin.getCommand(words[0]);
		if(command == null) {
			System.out.println("Unknown command");
		} else {
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
	
	public void stop() {
		plugin.onDisable();
	}
	
	/**
	 * Returns the server itself, unlike Bukkit, where this gives a separate PluginManager.
	 * registerEvents here only stores the listener and ignores its plugin argument.
	 */
	public Server getPluginManager() {
		return this;
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

}
