// Stand-in for NBT-API's NBTFile: a gzipped NBT file, empty when there is none.
package de.tr7zw.nbtapi;

import de.tr7zw.nbtapi.iface.ReadWriteNBT;
import java.io.*;
import net.kyori.adventure.nbt.*;

public class NBTFile extends ReadWriteNBT {
	public NBTFile(File file) throws IOException { super(file.exists() ? BinaryTagIO.reader().read(file.toPath(), BinaryTagIO.Compression.GZIP) : CompoundBinaryTag.empty()); }
}
