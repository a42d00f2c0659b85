/*
 * Wraps one ClientStartupCommand given at construction and returns it unchanged from getCommand.
 */
package hu.belmevo.apploader.startup;

import hu.belmevo.remote.vo.ClientStartupCommand;

public class StartupCommandHolder {
	private final ClientStartupCommand command;

	public StartupCommandHolder(ClientStartupCommand command) {
		this.command = command;
	}

	public ClientStartupCommand getCommand() {
		return command;
	}
}
