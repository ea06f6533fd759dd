/*
 * Tests that drive a stub server with console lines and read back what it prints to System.out.
 * Before each test, stdout is redirected into a UTF-8 buffer and the plug-in is enabled with a
 * fresh temporary folder as its plugins directory. The stream is restored after each test. run
 * clears the buffer, feeds one line and returns only that line's output. config reads the
 * config.yml the plug-in saved under its data folder, which is named after the plug-in.
 */
package net.pelvovex.colormotd;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ColorMOTDTest {
	
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * JUnit builds a new test instance per method, so each test starts with a new server that has
	 * no operators or listeners.
	 */
	private final Server server = new Server();
	
	@Before
	public void enable() throws Exception {
		// Autoflush makes each println reach the buffer at once, and UTF-8 here and in the reads
		// keeps the '§' characters intact.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server.enable(plugins.getRoot());
	}
	
	@After
	public void restore() {
		System.setOut(stdout);
	}
	
	private String run(String line) throws Exception {
		// Clearing first means earlier output, including the enable message, never leaks into a
		// result.
		out.reset();
		server.run(line);
		return out.toString("UTF-8");
	}
	
	private String config() throws IOException {
		return new String(Files.readAllBytes(new File(plugins.getRoot(), "ColorMOTD/config.yml").toPath()), "UTF-8");
	}
	
	@Test
	public void enableAndPing() throws Exception {
		// The buffer is not reset before this check, so it still holds what onEnable printed
		// during @Before.
		assertTrue(out.toString("UTF-8").contains("§6ColorMOTD v1.0§6 has been activated"));
		assertTrue(config().contains("line1: '&6Welcome to &eour server'"));
		// The '&' codes come back as '§' codes. The two lines are joined by a newline, and the
		// server's println adds the final one.
		assertEquals("§6Welcome to §eour server\n§7Have fun!\n", run("ping"));
	}
	
	@Test
	public void setAndGet() throws Exception {
		// Permission checks pass only for names added by "op", so Steve must be made an operator
		// before his commands are accepted.
		run("op Steve");
		run("Steve: /colormotd setline1 &cHello all");
		run("Steve: /colormotd setline2 &9World wide");
		assertEquals("§cHello all\n§9World wide\n", run("ping"));
		assertTrue(config().contains("line1: '&cHello all'") && config().contains("line2: '&9World wide'"));
		// (?s) lets .* cross the newlines of the multi-line reply.
		assertTrue(run("Steve: /colormotd get").matches("(?s).*current motd.*§cHello.*§9World.*"));
		String line1 = run("Steve: /colormotd getline1");
		assertTrue(line1.contains("§cHello") && !line1.contains("World"));
		String line2 = run("Steve: /colormotd getline2");
		assertTrue(line2.contains("§9World") && !line2.contains("Hello"));
	}
	
	@Test
	public void refusalsAndUsage() throws Exception {
		// A line without ": /" is sent as the console, which is not a player.
		assertTrue(run("colormotd get").contains("You must be a player"));
		// Alex is not an operator yet, so the permission check fails.
		assertTrue(run("Alex: /colormotd get").contains("do not have permission"));
		run("op Alex");
		// setline1 is given no text here, so the reply is expected to contain the usage line.
		assertTrue(run("Alex: /colormotd setline1").contains("§c/colormotd setline1 <line1>"));
		assertTrue(run("Alex: /colormotd").contains("ColorMOTD-Commands §8| §6Version§8: §e1.0 §6by §apelvovex"));
	}
	
	@Test
	public void disable() throws Exception {
		// Clears the enable message so only output from stop is checked.
		out.reset();
		server.stop();
		assertTrue(out.toString("UTF-8").contains("§6ColorMOTD v1.0§6 has been deactivated"));
	}

}
