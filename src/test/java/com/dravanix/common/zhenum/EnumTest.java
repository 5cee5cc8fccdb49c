/*
 * Checks the enums' numeric codes. getEnumFileTypeFromString maps each FileType and MODULE_ID code
 * back to the same constant, the listed enums number their constants in declaration order, and two
 * MAINK_MOD codes are pinned to fixed values.
 */
package com.dravanix.common.zhenum;

import static org.junit.Assert.*;

import org.junit.Test;

public class EnumTest {

	@Test
	public void codesAndLookups() {
		assertSame(FileType.OPENM_ZGIF, FileType.getEnumFileTypeFromString(3));
		assertSame(MODULE_ID.MODID_MAX_NUM, MODULE_ID.getEnumFileTypeFromString(20));
		// Each constant must round-trip through its own code, so a changed or duplicated code
		// fails here.
		for (FileType t : FileType.values()) assertSame(t, FileType.getEnumFileTypeFromString(t.getIntVlue()));
		for (MODULE_ID m : MODULE_ID.values()) assertSame(m, MODULE_ID.getEnumFileTypeFromString(m.getIntVlue()));
		// Codes equal ordinals, so inserting a constant in the middle shifts every later code.
		for (PageFlip e : PageFlip.values()) assertEquals(e.ordinal(), e.getIntVlue());
		for (RES_MOD e : RES_MOD.values()) assertEquals(e.ordinal(), e.getIntVlue());
		for (SUBKEY e : SUBKEY.values()) assertEquals(e.ordinal(), e.getIntVlue());
		for (TAG_FRAMEID e : TAG_FRAMEID.values()) assertEquals(e.ordinal(), e.getIntVlue());
		for (tagTSCENETEXTATTRIB e : tagTSCENETEXTATTRIB.values()) assertEquals(e.ordinal(), e.getIntVlue());
		assertEquals(980, MAINK_MOD.SCRIPT_HEAD_SCENEID.getIntVlue());
		assertEquals(981, MAINK_MOD.SCRIPT_MENU_SCENEID.getIntVlue());
	}

	@Test(expected = ArrayIndexOutOfBoundsException.class)
	public void unknownCodeThrows() {
		// 7 matches no FileType code, and the lookup throws ArrayIndexOutOfBoundsException rather
		// than returning null.
		FileType.getEnumFileTypeFromString(7);
	}
}
