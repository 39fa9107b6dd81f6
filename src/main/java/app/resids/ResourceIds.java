/*
 * Holds only constant data: integer arrays and int constants that give positions within them, with
 * no methods or logic. A reader picks an array and indexes it with the constant whose name repeats
 * the array's suffix followed by Index and a number. For example,
 * styleableAttrIdsQ[styleableAttrIdsQIndex37] yields 2130969467. Each array lists its values in
 * ascending order, and many values recur in several arrays at different positions, so a position
 * constant only has meaning with its own array. The int constants are compile-time constants that
 * Java copies into the code that reads them, so changing one requires recompiling those readers.
 */
package app.resids;

// Styleable attribute id arrays, and for each array the indices of its entries.
public final class ResourceIds {
	/**
	 * The position constants are interleaved across arrays rather than grouped, so find one by
	 * name. The part between styleableAttrIds and Index names its array, and the value equals the
	 * number after Index. Here UIndex6 = 6 reads styleableAttrIdsU[6], which is 2130969654.
	 */
	public static final int styleableAttrIdsUIndex6 = 6;
	/**
	 * Q has 42 entries, so valid Q positions run from 0 to 41; QIndex35 selects 2130969054.
	 */
	public static final int styleableAttrIdsQIndex35 = 35;
	/**
	 * A4 is the largest array, with 63 entries. Position 51 holds 2130969396, between 2130969395
	 * at position 50 and 2130969397 at position 52.
	 */
	public static final int styleableAttrIdsA4Index51 = 51;
	public static final int styleableAttrIdsUIndex7 = 7;
	public static final int styleableAttrIdsQIndex36 = 36;
	/**
	 * A1 holds a single value, so 0 is its only valid position; using this constant with any other
	 * array reads an unrelated entry.
	 */
	public static final int styleableAttrIdsA1Index0 = 0;
	/**
	 * Refers to styleableAttrIdsA2Alt, a separate two-entry array, not to styleableAttrIdsA2.
	 * A2Alt[0] is 2130969467 while A2[0] is 16843277, so mixing the two index families reads the
	 * wrong value.
	 */
	public static final int styleableAttrIdsA2AltIndex0 = 0;
	public static final int styleableAttrIdsA3Index0 = 0;
	public static final int styleableAttrIdsA4Index0 = 0;
	public static final int styleableAttrIdsA4Index52 = 52;
	public static final int styleableAttrIdsUIndex8 = 8;
	public static final int styleableAttrIdsQIndex37 = 37;
	public static final int styleableAttrIdsA2AltIndex1 = 1;
	public static final int styleableAttrIdsA3Index1 = 1;
	public static final int styleableAttrIdsA4Index1 = 1;
	public static final int styleableAttrIdsA4Index55 = 55;
	public static final int styleableAttrIdsQIndex39 = 39;
	public static final int styleableAttrIdsC1Index0 = 0;
	public static final int styleableAttrIdsA3Index2 = 2;
	public static final int styleableAttrIdsA4Index2 = 2;
	public static final int styleableAttrIdsA4Index56 = 56;
	/**
	 * D positions 11 and 12 hold 2130969467 and 2130969470. That pair forms the whole of A2Alt and
	 * also appears in Q, Y0, C1, N2 and A4, at other positions in each.
	 */
	public static final int styleableAttrIdsDIndex0 = 0;
	public static final int styleableAttrIdsQIndex40 = 40;
	/**
	 * C1Index1 and J2Index0 select the same value, 16843191, because C1 has one extra entry in
	 * front. The same offset holds for C1 positions 2 to 4 against J2 positions 1 to 3.
	 */
	public static final int styleableAttrIdsC1Index1 = 1;
	/**
	 * D2 and H2 differ only at position 0. Positions 1 and 2 hold the same two values in both, so
	 * D2Index1 and H2Index1 both yield 16844159.
	 */
	public static final int styleableAttrIdsD2Index0 = 0;
	public static final int styleableAttrIdsA3Index3 = 3;
	public static final int styleableAttrIdsA4Index3 = 3;
	public static final int styleableAttrIdsA4Index57 = 57;
	public static final int styleableAttrIdsDIndex1 = 1;
	public static final int styleableAttrIdsQIndex41 = 41;
	public static final int styleableAttrIdsC1Index2 = 2;
	public static final int styleableAttrIdsD2Index1 = 1;
	public static final int styleableAttrIdsA3Index4 = 4;
	public static final int styleableAttrIdsA4Index4 = 4;
	public static final int styleableAttrIdsA4Index58 = 58;
	public static final int styleableAttrIdsDIndex2 = 2;
	public static final int styleableAttrIdsC1Index3 = 3;
	public static final int styleableAttrIdsD2Index2 = 2;
	public static final int styleableAttrIdsA3Index5 = 5;
	public static final int styleableAttrIdsA4Index5 = 5;
	public static final int styleableAttrIdsA4Index59 = 59;
	public static final int styleableAttrIdsDIndex3 = 3;
	/**
	 * G0 positions 4 and 6 hold 2130969464 and 2130969494, which W1 keeps at positions 1 and 2, so
	 * equal values need different constants in the two arrays.
	 */
	public static final int styleableAttrIdsG0Index0 = 0;
	public static final int styleableAttrIdsC1Index4 = 4;
	public static final int styleableAttrIdsA3Index6 = 6;
	public static final int styleableAttrIdsA4Index6 = 6;
	public static final int styleableAttrIdsA4Index60 = 60;
	public static final int styleableAttrIdsDIndex4 = 4;
	public static final int styleableAttrIdsG0Index1 = 1;
	public static final int styleableAttrIdsC1Index5 = 5;
	public static final int styleableAttrIdsH2Index0 = 0;
	public static final int styleableAttrIdsA3Index7 = 7;
	public static final int styleableAttrIdsA4Index7 = 7;
	public static final int styleableAttrIdsA4Index61 = 61;
	public static final int styleableAttrIdsDIndex5 = 5;
	public static final int styleableAttrIdsG0Index2 = 2;
	public static final int styleableAttrIdsC1Index6 = 6;
	public static final int styleableAttrIdsH2Index1 = 1;
	public static final int styleableAttrIdsA4Index8 = 8;
	public static final int styleableAttrIdsA4Index62 = 62;
	public static final int styleableAttrIdsDIndex6 = 6;
	public static final int styleableAttrIdsG0Index3 = 3;
	public static final int styleableAttrIdsC1Index7 = 7;
	public static final int styleableAttrIdsH2Index2 = 2;
	/**
	 * J3Alt runs in steps of one from 2130969543 at position 0 to 2130969565 at position 22, then
	 * jumps to 2130969567. So J3AltIndex23 yields 2130969567, not 2130969566.
	 */
	public static final int styleableAttrIdsJ3AltIndex0 = 0;
	public static final int styleableAttrIdsA4Index9 = 9;
	public static final int styleableAttrIdsDIndex7 = 7;
	public static final int styleableAttrIdsG0Index4 = 4;
	public static final int styleableAttrIdsC1Index8 = 8;
	public static final int styleableAttrIdsJ3AltIndex1 = 1;
	public static final int styleableAttrIdsA4Index10 = 10;
	/**
	 * K5's first value, 16842804, is also position 0 of Q and of H2.
	 */
	public static final int styleableAttrIdsK5Index0 = 0;
	public static final int styleableAttrIdsDIndex8 = 8;
	public static final int styleableAttrIdsG0Index5 = 5;
	public static final int styleableAttrIdsC1Index9 = 9;
	/**
	 * L2 has one entry, 2130969336, so this is its only position.
	 */
	public static final int styleableAttrIdsL2Index0 = 0;
	public static final int styleableAttrIdsJ3AltIndex2 = 2;
	public static final int styleableAttrIdsA4Index11 = 11;
	public static final int styleableAttrIdsK5Index1 = 1;
	public static final int styleableAttrIdsDIndex9 = 9;
	public static final int styleableAttrIdsG0Index6 = 6;
	public static final int styleableAttrIdsC1Index10 = 10;
	public static final int styleableAttrIdsJ3AltIndex3 = 3;
	public static final int styleableAttrIdsA4Index12 = 12;
	public static final int styleableAttrIdsK5Index2 = 2;
	public static final int styleableAttrIdsDIndex10 = 10;
	public static final int styleableAttrIdsC1Index11 = 11;
	/**
	 * N2Index20 yields 2130969267, the value just before N2's closing pair 2130969467 and
	 * 2130969470.
	 */
	public static final int styleableAttrIdsN2Index0 = 0;
	public static final int styleableAttrIdsJ3AltIndex4 = 4;
	public static final int styleableAttrIdsA4Index13 = 13;
	public static final int styleableAttrIdsDIndex11 = 11;
	/**
	 * O0 has two entries, 2130968766 and 2130968769; 2130968767, which falls between them, belongs
	 * to R0 instead.
	 */
	public static final int styleableAttrIdsO0Index0 = 0;
	public static final int styleableAttrIdsC1Index12 = 12;
	public static final int styleableAttrIdsN2Index1 = 1;
	public static final int styleableAttrIdsJ3AltIndex5 = 5;
	public static final int styleableAttrIdsA4Index14 = 14;
	public static final int styleableAttrIdsO0Index1 = 1;
	public static final int styleableAttrIdsC1Index13 = 13;
	public static final int styleableAttrIdsN2Index2 = 2;
	public static final int styleableAttrIdsJ3AltIndex6 = 6;
	public static final int styleableAttrIdsA4Index15 = 15;
	/**
	 * Positions 0 to 6 of Q hold its seven smallest values; from QIndex7 on, values start at
	 * 2130968729.
	 */
	public static final int styleableAttrIdsQIndex0 = 0;
	public static final int styleableAttrIdsC1Index14 = 14;
	public static final int styleableAttrIdsN2Index3 = 3;
	public static final int styleableAttrIdsJ3AltIndex7 = 7;
	public static final int styleableAttrIdsA4Index16 = 16;
	public static final int styleableAttrIdsQIndex1 = 1;
	/**
	 * R0[1] is 2130969221, the single value of J3, so R0Index1 and J3Index0 select equal values
	 * from different arrays.
	 */
	public static final int styleableAttrIdsR0Index0 = 0;
	public static final int styleableAttrIdsC1Index15 = 15;
	public static final int styleableAttrIdsN2Index4 = 4;
	public static final int styleableAttrIdsJ3AltIndex8 = 8;
	public static final int styleableAttrIdsA4Index17 = 17;
	public static final int styleableAttrIdsQIndex2 = 2;
	public static final int styleableAttrIdsR0Index1 = 1;
	public static final int styleableAttrIdsC1Index16 = 16;
	public static final int styleableAttrIdsN2Index5 = 5;
	public static final int styleableAttrIdsJ3AltIndex9 = 9;
	public static final int styleableAttrIdsA4Index18 = 18;
	public static final int styleableAttrIdsQIndex3 = 3;
	public static final int styleableAttrIdsR0Index2 = 2;
	public static final int styleableAttrIdsC1Index19 = 19;
	public static final int styleableAttrIdsN2Index6 = 6;
	public static final int styleableAttrIdsJ3AltIndex10 = 10;
	public static final int styleableAttrIdsA4Index19 = 19;
	public static final int styleableAttrIdsQIndex4 = 4;
	public static final int styleableAttrIdsC1Index20 = 20;
	public static final int styleableAttrIdsN2Index7 = 7;
	public static final int styleableAttrIdsJ3AltIndex11 = 11;
	public static final int styleableAttrIdsA4Index20 = 20;
	public static final int styleableAttrIdsQIndex5 = 5;
	/**
	 * V0[0] is 2130968672, the same value that O1 holds as its only entry.
	 */
	public static final int styleableAttrIdsV0Index0 = 0;
	public static final int styleableAttrIdsN2Index8 = 8;
	public static final int styleableAttrIdsJ3AltIndex12 = 12;
	public static final int styleableAttrIdsA4Index21 = 21;
	public static final int styleableAttrIdsQIndex6 = 6;
	public static final int styleableAttrIdsV0Index1 = 1;
	public static final int styleableAttrIdsW1Index0 = 0;
	public static final int styleableAttrIdsN2Index9 = 9;
	public static final int styleableAttrIdsJ3AltIndex13 = 13;
	public static final int styleableAttrIdsA4Index22 = 22;
	public static final int styleableAttrIdsQIndex7 = 7;
	public static final int styleableAttrIdsW1Index1 = 1;
	public static final int styleableAttrIdsN2Index10 = 10;
	public static final int styleableAttrIdsJ3AltIndex14 = 14;
	public static final int styleableAttrIdsA4Index23 = 23;
	public static final int styleableAttrIdsQIndex8 = 8;
	/**
	 * Y0 has 37 entries. Positions 6 to 27 hold 22 consecutive values, so Y0 position N in that
	 * range yields 2130968937 + N: position 6 gives 2130968943 and position 27 gives 2130968964.
	 */
	public static final int styleableAttrIdsY0Index0 = 0;
	public static final int styleableAttrIdsW1Index2 = 2;
	public static final int styleableAttrIdsN2Index11 = 11;
	public static final int styleableAttrIdsJ3AltIndex15 = 15;
	public static final int styleableAttrIdsA4Index24 = 24;
	public static final int styleableAttrIdsQIndex9 = 9;
	public static final int styleableAttrIdsY0Index1 = 1;
	public static final int styleableAttrIdsN2Index12 = 12;
	public static final int styleableAttrIdsJ3AltIndex16 = 16;
	public static final int styleableAttrIdsA4Index25 = 25;
	/**
	 * Belongs to styleableAttrIdsA, an eight-entry array separate from A1, A2, A3 and A4; AIndex7
	 * yields its last value, 2130969523.
	 */
	public static final int styleableAttrIdsAIndex0 = 0;
	public static final int styleableAttrIdsQIndex10 = 10;
	public static final int styleableAttrIdsY0Index2 = 2;
	/**
	 * A2 has ten entries; positions 1 to 4 hold the consecutive values 2130968863 to 2130968866.
	 */
	public static final int styleableAttrIdsA2Index1 = 1;
	public static final int styleableAttrIdsN2Index13 = 13;
	public static final int styleableAttrIdsJ3AltIndex17 = 17;
	public static final int styleableAttrIdsA4Index26 = 26;
	public static final int styleableAttrIdsAIndex1 = 1;
	public static final int styleableAttrIdsQIndex11 = 11;
	public static final int styleableAttrIdsY0Index3 = 3;
	public static final int styleableAttrIdsA2Index2 = 2;
	public static final int styleableAttrIdsN2Index14 = 14;
	public static final int styleableAttrIdsJ3AltIndex18 = 18;
	public static final int styleableAttrIdsA4Index27 = 27;
	public static final int styleableAttrIdsAIndex2 = 2;
	public static final int styleableAttrIdsQIndex12 = 12;
	public static final int styleableAttrIdsY0Index4 = 4;
	public static final int styleableAttrIdsA2Index3 = 3;
	public static final int styleableAttrIdsN2Index15 = 15;
	public static final int styleableAttrIdsJ3AltIndex19 = 19;
	public static final int styleableAttrIdsA4Index28 = 28;
	public static final int styleableAttrIdsAIndex3 = 3;
	public static final int styleableAttrIdsQIndex13 = 13;
	public static final int styleableAttrIdsY0Index5 = 5;
	public static final int styleableAttrIdsA2Index4 = 4;
	public static final int styleableAttrIdsN2Index16 = 16;
	public static final int styleableAttrIdsJ3AltIndex20 = 20;
	public static final int styleableAttrIdsA4Index29 = 29;
	public static final int styleableAttrIdsAIndex4 = 4;
	public static final int styleableAttrIdsQIndex14 = 14;
	public static final int styleableAttrIdsY0Index6 = 6;
	public static final int styleableAttrIdsA2Index6 = 6;
	public static final int styleableAttrIdsN2Index17 = 17;
	public static final int styleableAttrIdsJ3AltIndex21 = 21;
	public static final int styleableAttrIdsA4Index30 = 30;
	public static final int styleableAttrIdsAIndex5 = 5;
	public static final int styleableAttrIdsQIndex15 = 15;
	public static final int styleableAttrIdsY0Index7 = 7;
	public static final int styleableAttrIdsA2Index7 = 7;
	public static final int styleableAttrIdsN2Index18 = 18;
	public static final int styleableAttrIdsJ3AltIndex22 = 22;
	public static final int styleableAttrIdsA4Index31 = 31;
	public static final int styleableAttrIdsAIndex6 = 6;
	public static final int styleableAttrIdsQIndex16 = 16;
	/**
	 * Position 28 is the first after Y0's consecutive run and holds 2130969035, which Q keeps at
	 * position 33.
	 */
	public static final int styleableAttrIdsY0Index28 = 28;
	public static final int styleableAttrIdsA2Index8 = 8;
	public static final int styleableAttrIdsN2Index19 = 19;
	public static final int styleableAttrIdsJ3AltIndex23 = 23;
	public static final int styleableAttrIdsA4Index32 = 32;
	public static final int styleableAttrIdsAIndex7 = 7;
	public static final int styleableAttrIdsQIndex17 = 17;
	public static final int styleableAttrIdsY0Index29 = 29;
	public static final int styleableAttrIdsA2Index9 = 9;
	public static final int styleableAttrIdsN2Index20 = 20;
	public static final int styleableAttrIdsJ3AltIndex24 = 24;
	public static final int styleableAttrIdsA4Index33 = 33;
	public static final int styleableAttrIdsQIndex18 = 18;
	public static final int styleableAttrIdsY0Index30 = 30;
	public static final int styleableAttrIdsJ3AltIndex25 = 25;
	public static final int styleableAttrIdsA4Index34 = 34;
	/**
	 * J is two consecutive values, 2130969170 and 2130969171, at positions 0 and 1.
	 */
	public static final int styleableAttrIdsJIndex0 = 0;
	public static final int styleableAttrIdsQIndex19 = 19;
	public static final int styleableAttrIdsY0Index31 = 31;
	/**
	 * J2Index5 and J2Index6 yield 2130969085 and 2130969086, which N2 holds at positions 11 and
	 * 12, and J2Index9 yields 2130969098, which is N2[19].
	 */
	public static final int styleableAttrIdsJ2Index0 = 0;
	/**
	 * J3 has one entry and is a different array from J3Alt, whose constants run up to
	 * J3AltIndex25.
	 */
	public static final int styleableAttrIdsJ3Index0 = 0;
	public static final int styleableAttrIdsA4Index35 = 35;
	public static final int styleableAttrIdsJIndex1 = 1;
	public static final int styleableAttrIdsQIndex20 = 20;
	public static final int styleableAttrIdsY0Index32 = 32;
	public static final int styleableAttrIdsJ2Index1 = 1;
	/**
	 * K4 has 16 entries. K4[0] is 16842901, which Q keeps at position 1, and K4Index14 yields
	 * 2130969574.
	 */
	public static final int styleableAttrIdsK4Index0 = 0;
	public static final int styleableAttrIdsA4Index36 = 36;
	public static final int styleableAttrIdsQIndex21 = 21;
	public static final int styleableAttrIdsY0Index35 = 35;
	public static final int styleableAttrIdsJ2Index2 = 2;
	/**
	 * L3, N3 and Y4 each hold one value, so position 0 is the only one they accept.
	 */
	public static final int styleableAttrIdsL3Index0 = 0;
	public static final int styleableAttrIdsK4Index1 = 1;
	public static final int styleableAttrIdsA4Index37 = 37;
	/**
	 * M has seven entries; MIndex6 yields the last, 2130969710.
	 */
	public static final int styleableAttrIdsMIndex0 = 0;
	public static final int styleableAttrIdsQIndex22 = 22;
	public static final int styleableAttrIdsY0Index36 = 36;
	public static final int styleableAttrIdsJ2Index3 = 3;
	public static final int styleableAttrIdsK4Index2 = 2;
	public static final int styleableAttrIdsA4Index38 = 38;
	public static final int styleableAttrIdsMIndex1 = 1;
	public static final int styleableAttrIdsQIndex23 = 23;
	public static final int styleableAttrIdsJ2Index4 = 4;
	public static final int styleableAttrIdsN3Index0 = 0;
	public static final int styleableAttrIdsK4Index3 = 3;
	public static final int styleableAttrIdsA4Index39 = 39;
	public static final int styleableAttrIdsMIndex2 = 2;
	public static final int styleableAttrIdsQIndex24 = 24;
	/**
	 * O1 is a one-entry array; reading it with any index other than 0 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int styleableAttrIdsO1Index0 = 0;
	public static final int styleableAttrIdsJ2Index5 = 5;
	public static final int styleableAttrIdsK4Index4 = 4;
	public static final int styleableAttrIdsA4Index40 = 40;
	public static final int styleableAttrIdsMIndex3 = 3;
	public static final int styleableAttrIdsQIndex25 = 25;
	public static final int styleableAttrIdsJ2Index6 = 6;
	/**
	 * P3 has ten entries from 2130968834 to 2130968844, with 2130968839 absent. So positions 0 to
	 * 4 equal 2130968834 + N, and positions 5 to 9 equal 2130968835 + N, as with P3Index9 giving
	 * 2130968844.
	 */
	public static final int styleableAttrIdsP3Index0 = 0;
	public static final int styleableAttrIdsK4Index5 = 5;
	public static final int styleableAttrIdsA4Index41 = 41;
	public static final int styleableAttrIdsMIndex4 = 4;
	public static final int styleableAttrIdsQIndex26 = 26;
	public static final int styleableAttrIdsQ1Index0 = 0;
	public static final int styleableAttrIdsJ2Index7 = 7;
	public static final int styleableAttrIdsP3Index1 = 1;
	public static final int styleableAttrIdsK4Index6 = 6;
	public static final int styleableAttrIdsA4Index42 = 42;
	public static final int styleableAttrIdsMIndex5 = 5;
	public static final int styleableAttrIdsQIndex27 = 27;
	public static final int styleableAttrIdsQ1Index1 = 1;
	public static final int styleableAttrIdsJ2Index8 = 8;
	public static final int styleableAttrIdsP3Index2 = 2;
	public static final int styleableAttrIdsK4Index7 = 7;
	public static final int styleableAttrIdsA4Index43 = 43;
	public static final int styleableAttrIdsMIndex6 = 6;
	public static final int styleableAttrIdsQIndex28 = 28;
	public static final int styleableAttrIdsJ2Index9 = 9;
	public static final int styleableAttrIdsP3Index3 = 3;
	public static final int styleableAttrIdsK4Index8 = 8;
	public static final int styleableAttrIdsA4Index44 = 44;
	public static final int styleableAttrIdsQIndex29 = 29;
	/**
	 * T1Index2 yields 2130969017; positions 0 and 1 hold 16843017 and 16843264.
	 */
	public static final int styleableAttrIdsT1Index0 = 0;
	public static final int styleableAttrIdsP3Index4 = 4;
	public static final int styleableAttrIdsK4Index9 = 9;
	public static final int styleableAttrIdsA4Index45 = 45;
	/**
	 * UIndex1 yields 2130969034; U's first value, 16843065, sits at position 0 and appears in no
	 * other array here.
	 */
	public static final int styleableAttrIdsUIndex1 = 1;
	public static final int styleableAttrIdsQIndex30 = 30;
	public static final int styleableAttrIdsT1Index1 = 1;
	/**
	 * U2 and X2 contain the same two values in the same order, so U2Index and X2Index constants
	 * agree position for position.
	 */
	public static final int styleableAttrIdsU2Index0 = 0;
	public static final int styleableAttrIdsP3Index5 = 5;
	public static final int styleableAttrIdsK4Index10 = 10;
	public static final int styleableAttrIdsA4Index46 = 46;
	public static final int styleableAttrIdsUIndex2 = 2;
	public static final int styleableAttrIdsQIndex31 = 31;
	public static final int styleableAttrIdsT1Index2 = 2;
	public static final int styleableAttrIdsU2Index1 = 1;
	public static final int styleableAttrIdsP3Index6 = 6;
	public static final int styleableAttrIdsK4Index12 = 12;
	public static final int styleableAttrIdsA4Index47 = 47;
	public static final int styleableAttrIdsUIndex3 = 3;
	public static final int styleableAttrIdsQIndex32 = 32;
	public static final int styleableAttrIdsP3Index7 = 7;
	public static final int styleableAttrIdsK4Index14 = 14;
	public static final int styleableAttrIdsA4Index48 = 48;
	public static final int styleableAttrIdsUIndex4 = 4;
	public static final int styleableAttrIdsQIndex33 = 33;
	/**
	 * X1 holds 2130969062 and 2130969066 at positions 0 and 1.
	 */
	public static final int styleableAttrIdsX1Index0 = 0;
	public static final int styleableAttrIdsX2Index0 = 0;
	public static final int styleableAttrIdsP3Index8 = 8;
	public static final int styleableAttrIdsA4Index49 = 49;
	public static final int styleableAttrIdsUIndex5 = 5;
	public static final int styleableAttrIdsQIndex34 = 34;
	public static final int styleableAttrIdsX1Index1 = 1;
	public static final int styleableAttrIdsX2Index1 = 1;
	public static final int styleableAttrIdsP3Index9 = 9;
	public static final int styleableAttrIdsY4Index0 = 0;
	public static final int styleableAttrIdsA4Index50 = 50;
	/**
	 * The first value, 16842964, is also position 0 of C1 and N2. Reordering or inserting values
	 * in any array here shifts every position constant named for it, so edits must keep each array
	 * and its constants in step.
	 */
	public static final int[] styleableAttrIdsA = new int[] { 16842964
		, 16843919
			, 16844096
			, 2130968906
			, 2130968927
			, 2130969172
			, 2130969173
			, 2130969523
			};
	public static final int[] styleableAttrIdsJ = new int[] { 2130969170
		, 2130969171
			};
	/**
	 * Seven ascending entries, read through MIndex0 to MIndex6.
	 */
	public static final int[] styleableAttrIdsM = new int[] { 2130968651
		, 2130968662
			, 2130968664
			, 2130969047
			, 2130969230
			, 2130969341
			, 2130969710
			};
	public static final int[] styleableAttrIdsU = new int[] { 16843065
		, 2130969034
			, 2130969064
			, 2130969308
			, 2130969472
			, 2130969474
			, 2130969654
			, 2130969657
			, 2130969659
			};
	/**
	 * Thirteen entries. Positions 2 to 7 are 2130968674 to 2130968680 without 2130968679, which is
	 * N3's only value, so DIndex7 yields 2130968680.
	 */
	public static final int[] styleableAttrIdsD = new int[] { 16843840
		, 2130968660
			, 2130968674
			, 2130968675
			, 2130968676
			, 2130968677
			, 2130968678
			, 2130968680
			, 2130968681
			, 2130968682
			, 2130969022
			, 2130969467
			, 2130969470
			};
	/**
	 * The run from position 36 (2130969425, 2130969467, 2130969470, 2130969477) matches Y0
	 * positions 32 to 35 in the same order, so Q[n] equals Y0[n - 4] for n from 36 to 39.
	 */
	public static final int[] styleableAttrIdsQ = new int[] { 16842804
		, 16842901
			, 16842904
			, 16842923
			, 16843039
			, 16843087
			, 16843237
			, 2130968729
			, 2130968730
			, 2130968733
			, 2130968734
			, 2130968736
			, 2130968737
			, 2130968738
			, 2130968740
			, 2130968741
			, 2130968742
			, 2130968743
			, 2130968744
			, 2130968745
			, 2130968746
			, 2130968751
			, 2130968752
			, 2130968753
			, 2130968755
			, 2130968770
			, 2130968771
			, 2130968772
			, 2130968773
			, 2130968774
			, 2130968775
			, 2130968776
			, 2130968917
			, 2130969035
			, 2130969050
			, 2130969054
			, 2130969425
			, 2130969467
			, 2130969470
			, 2130969477
			, 2130969599
			, 2130969603
			};
	/**
	 * Seven entries; positions 1 to 3 are the consecutive values 2130968747 to 2130968749.
	 */
	public static final int[] styleableAttrIdsG0 = new int[] { 2130968728
		, 2130968747
			, 2130968748
			, 2130968749
			, 2130969464
			, 2130969493
			, 2130969494
			};
	public static final int[] styleableAttrIdsO0 = new int[] { 2130968766
		, 2130968769
			};
	public static final int[] styleableAttrIdsR0 = new int[] { 2130968767
		, 2130969221
			, 2130969465
			};
	public static final int[] styleableAttrIdsV0 = new int[] { 2130968672
		, 2130968673
			};
	/**
	 * Thirty-seven entries, the largest array after A4 and Q. Position 4 is 2130968906, a value
	 * also held at A[3], C1[9], N2[3] and A3[6].
	 */
	public static final int[] styleableAttrIdsY0 = new int[] { 16842766
		, 2130968660
			, 2130968661
			, 2130968683
			, 2130968906
			, 2130968917
			, 2130968943
			, 2130968944
			, 2130968945
			, 2130968946
			, 2130968947
			, 2130968948
			, 2130968949
			, 2130968950
			, 2130968951
			, 2130968952
			, 2130968953
			, 2130968954
			, 2130968955
			, 2130968956
			, 2130968957
			, 2130968958
			, 2130968959
			, 2130968960
			, 2130968961
			, 2130968962
			, 2130968963
			, 2130968964
			, 2130969035
			, 2130969048
			, 2130969232
			, 2130969400
			, 2130969425
			, 2130969467
			, 2130969470
			, 2130969477
			, 2130969698
			};
	public static final int[] styleableAttrIdsO1 = new int[] { 2130968672
			};
	public static final int[] styleableAttrIdsQ1 = new int[] { 2130969092
		, 2130969177
			};
	public static final int[] styleableAttrIdsT1 = new int[] { 16843017
		, 16843264
		, 2130969017
			};
	public static final int[] styleableAttrIdsX1 = new int[] { 2130969062
		, 2130969066
			};
	/**
	 * Holds a single value, 16843296, found in no other array here.
	 */
	public static final int[] styleableAttrIdsA1 = new int[] { 16843296
			};
	/**
	 * Twenty-one entries; C1Index19 and C1Index20 yield its last two values, 2130969526 and
	 * 2130969527.
	 */
	public static final int[] styleableAttrIdsC1 = new int[] { 16842964
		, 16843191
		, 16843192
		, 16843193
		, 16843194
		, 16843237
		, 2130968660
		, 2130968661
		, 2130968839
		, 2130968906
		, 2130969049
		, 2130969051
		, 2130969052
		, 2130969053
		, 2130969055
		, 2130969056
		, 2130969425
		, 2130969467
		, 2130969470
		, 2130969526
		, 2130969527
			};
	/**
	 * Three entries, two of them shared with G0 at different positions.
	 */
	public static final int[] styleableAttrIdsW1 = new int[] { 2130968727
		, 2130969464
		, 2130969494
			};
	public static final int[] styleableAttrIdsA2 = new int[] { 16843277
		, 2130968863
		, 2130968864
		, 2130968865
		, 2130968866
		, 2130969340
		, 2130969410
		, 2130969738
		, 2130969739
		, 2130969740
			};
	public static final int[] styleableAttrIdsJ2 = new int[] { 16843191
		, 16843192
		, 16843193
		, 16843194
		, 2130969076
		, 2130969085
		, 2130969086
		, 2130969093
		, 2130969094
		, 2130969098
			};
	public static final int[] styleableAttrIdsU2 = new int[] { 2130968714
		, 2130969699
			};
	/**
	 * A separate array object from U2 despite equal contents. The final modifier fixes only the
	 * reference, so writing an element of one leaves the other unchanged.
	 */
	public static final int[] styleableAttrIdsX2 = new int[] { 2130968714
		, 2130969699
			};
	public static final int[] styleableAttrIdsA2Alt = new int[] { 2130969467
		, 2130969470
			};
	/**
	 * Three entries whose last two match H2's last two.
	 */
	public static final int[] styleableAttrIdsD2 = new int[] { 16843958
		, 16844159
		, 2130969175
			};
	public static final int[] styleableAttrIdsH2 = new int[] { 16842804
		, 16844159
		, 2130969175
			};
	public static final int[] styleableAttrIdsL2 = new int[] { 2130969336
			};
	/**
	 * Twenty-three entries; positions 5 to 19 hold values from 2130969075 to 2130969098, several
	 * of them shared with J2.
	 */
	public static final int[] styleableAttrIdsN2 = new int[] { 16842964
		, 16842973
		, 16843039
		, 2130968906
		, 2130969028
		, 2130969075
		, 2130969077
		, 2130969079
		, 2130969080
		, 2130969081
		, 2130969082
		, 2130969085
		, 2130969086
		, 2130969087
		, 2130969088
		, 2130969089
		, 2130969090
		, 2130969091
		, 2130969095
		, 2130969098
		, 2130969267
		, 2130969467
		, 2130969470
			};
	public static final int[] styleableAttrIdsJ3 = new int[] { 2130969221
			};
	public static final int[] styleableAttrIdsL3 = new int[] { 2130969071
			};
	public static final int[] styleableAttrIdsN3 = new int[] { 2130968679
			};
	public static final int[] styleableAttrIdsP3 = new int[] { 2130968834
		, 2130968835
		, 2130968836
		, 2130968837
		, 2130968838
		, 2130968840
		, 2130968841
		, 2130968842
		, 2130968843
		, 2130968844
			};
	/**
	 * Eight entries. A3Index4 and A3Index5 yield 2130968660 and 2130968661, which Y0 holds at
	 * positions 1 and 2 and C1 at positions 6 and 7.
	 */
	public static final int[] styleableAttrIdsA3 = new int[] { 16843039
		, 2130968612
		, 2130968633
		, 2130968657
		, 2130968660
		, 2130968661
		, 2130968906
		, 2130969227
			};
	public static final int[] styleableAttrIdsJ3Alt = new int[] { 2130969543
		, 2130969544
		, 2130969545
		, 2130969546
		, 2130969547
		, 2130969548
		, 2130969549
		, 2130969550
		, 2130969551
		, 2130969552
		, 2130969553
		, 2130969554
		, 2130969555
		, 2130969556
		, 2130969557
		, 2130969558
		, 2130969559
		, 2130969560
		, 2130969561
		, 2130969562
		, 2130969563
		, 2130969564
		, 2130969565
		, 2130969567
		, 2130969568
		, 2130969569
			};
	/**
	 * Sixteen entries: twelve smaller values at positions 0 to 11, then four larger ones starting
	 * at position 12 with 2130969000.
	 */
	public static final int[] styleableAttrIdsK4 = new int[] { 16842901
		, 16842902
		, 16842903
		, 16842904
		, 16842906
		, 16842907
		, 16843105
		, 16843106
		, 16843107
		, 16843108
		, 16843692
		, 16844165
		, 2130969000
		, 2130969009
		, 2130969574
		, 2130969602
			};
	public static final int[] styleableAttrIdsY4 = new int[] { 2130969600
			};
	/**
	 * Sixty-three entries, so valid positions run from 0 to 62. Positions 3 to 13 are eleven
	 * consecutive values, giving A4[N] = 2130968686 + N there; for example, position 3 yields
	 * 2130968689.
	 */
	public static final int[] styleableAttrIdsA4 = new int[] { 16842766
		, 16842906
		, 16843088
		, 2130968689
		, 2130968690
		, 2130968691
		, 2130968692
		, 2130968693
		, 2130968694
		, 2130968695
		, 2130968696
		, 2130968697
		, 2130968698
		, 2130968699
		, 2130968845
		, 2130968846
		, 2130968847
		, 2130968848
		, 2130968849
		, 2130968850
		, 2130968909
		, 2130968910
		, 2130968911
		, 2130968912
		, 2130968913
		, 2130968914
		, 2130968918
		, 2130968919
		, 2130968920
		, 2130968921
		, 2130968922
		, 2130968923
		, 2130968924
		, 2130968928
		, 2130969030
		, 2130969031
		, 2130969032
		, 2130969033
		, 2130969040
		, 2130969041
		, 2130969043
		, 2130969044
		, 2130969369
		, 2130969370
		, 2130969371
		, 2130969372
		, 2130969373
		, 2130969384
		, 2130969385
		, 2130969386
		, 2130969395
		, 2130969396
		, 2130969397
		, 2130969467
		, 2130969470
		, 2130969511
		, 2130969512
		, 2130969513
		, 2130969514
		, 2130969515
		, 2130969534
		, 2130969535
		, 2130969536
			};
	/**
	 * Three entries. Position 0 equals Q[0], and positions 1 and 2 hold the consecutive values
	 * 2130968915 and 2130968916.
	 */
	public static final int[] styleableAttrIdsK5 = new int[] { 16842804
		, 2130968915
		, 2130968916
			};
}
