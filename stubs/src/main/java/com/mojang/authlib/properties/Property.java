package com.mojang.authlib.properties;
// Stand-in for Mojang's authlib Property: the value of a named property, such as a skin's textures.

public class Property {

	private final String value;

	/**
	 * The name is dropped, while authlib's Property keeps it.
	 */
	public Property(String name, String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
