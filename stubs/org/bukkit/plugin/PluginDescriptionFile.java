// Stand-in for Bukkit's PluginDescriptionFile: what plugin.yml says.
package org.bukkit.plugin;

import java.util.Collections;
import java.util.List;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public class PluginDescriptionFile {
	
	private final YamlConfiguration yml;
	
	public PluginDescriptionFile(YamlConfiguration yml) {
		this.yml = yml;
	}
	
	public String getName() {
		return yml.getString("name");
	}
	
	public String getVersion() {
		return yml.getString("version");
	}
	
	/**
	 * Reads only the single author key, unlike Bukkit, which also takes an authors list.
	 */
	public List<String> getAuthors() {
		return Collections.singletonList(yml.getString("author"));
	}

}
