// Stand-in for the game's ScreenHandlerType; field_18665 is 9x2.
package net.minecraft;

public enum class_3917 { field_18665 }
