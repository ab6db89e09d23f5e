// Stand-in for NBT-API's NBTList.
package de.tr7zw.nbtapi;

import java.util.ArrayList;

public class NBTList<T> extends ArrayList<T> {}
