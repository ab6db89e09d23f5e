// Stand-in for NBT-API's ReadWriteNBT: a compound tag read through adventure-nbt.
package de.tr7zw.nbtapi.iface;

import de.tr7zw.nbtapi.NBTList;
import net.kyori.adventure.nbt.*;

public class ReadWriteNBT {
	CompoundBinaryTag tag;
	public ReadWriteNBT(CompoundBinaryTag tag) { this.tag = tag; }
	public boolean hasKey(String key) { return tag.get(key) != null; }
	public int getInteger(String key) { return tag.getInt(key); }
	public String getString(String key) { return tag.getString(key); }
	public ReadWriteNBT getCompound(String key) { return tag.get(key) instanceof CompoundBinaryTag compound ? new ReadWriteNBT(compound) : null; }
	/**
	 * Returns a detached copy, so edits never reach the tag, unlike NBT-API's live lists.
	 */
	public NBTList<ReadWriteNBT> getCompoundList(String key) {
		NBTList<ReadWriteNBT> list = new NBTList<>();
		tag.getList(key, BinaryTagTypes.COMPOUND).forEach(compound -> list.add(new ReadWriteNBT((CompoundBinaryTag) compound)));
		return list;
	}
}
