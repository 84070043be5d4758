package org.bukkit.command;
// Stand-in for Bukkit's Command: a name that is also its label.

public abstract class Command {

	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return name;
	}
}
