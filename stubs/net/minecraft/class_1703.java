// Stand-in for the game's ScreenHandler, a menu.
package net.minecraft;

public class class_1703 {}
