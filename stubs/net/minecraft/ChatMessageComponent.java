// Stand-in for the game's chat message: a text and its colour.
package net.minecraft;

public class ChatMessageComponent {
	private String text;
	private EnumChatFormatting color;

	public static ChatMessageComponent createFromText(String text) {
		ChatMessageComponent message = new ChatMessageComponent();
		message.text = text;
		return message;
	}

	public ChatMessageComponent setColor(EnumChatFormatting color) {
		this.color = color;
		return this;
	}

	public String toString() {
		return "[" + color + "] " + text;
	}
}
