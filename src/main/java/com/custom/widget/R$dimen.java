package com.custom.widget;

/**
 * Holds one int key per dimension resource. Each value uses the Android resource ID layout: the
 * top byte is the package, the next byte is the type, and the low 16 bits are the entry index.
 * Every entry here begins 0x7f07, so all of them share one package and one type. A lookup such as
 * Resources.getDimension resolves a key by its exact value. An edited number therefore points at a
 * different entry or at none, and a missing one throws Resources.NotFoundException.
 */
public final class R$dimen {
    /**
     * These are static final int constants, so javac copies each value into every class that reads
     * it. Changing a value here has no effect on callers already built until they are recompiled.
     */
    public static final int custom_error_left = 0x7f070066;
    /**
     * The number in a dp_ name is only part of the key. The size itself is read from resources at
     * run time, so the name alone does not fix the pixel count a lookup returns.
     */
    public static final int dp_0 = 0x7f07009d;
    public static final int dp_015 = 0x7f07009e;
    public static final int dp_05 = 0x7f07009f;
    public static final int dp_1 = 0x7f0700a0;
    /**
     * Entries are ordered by name as strings, not by number. That puts dp_100 through dp_108
     * between dp_10 and dp_11, and the IDs rise in that same order: 0x7f0700a1 for dp_10,
     * 0x7f0700a2 for dp_100, 0x7f0700aa for dp_11. Never derive an ID from the number in a name.
     */
    public static final int dp_10 = 0x7f0700a1;
    public static final int dp_100 = 0x7f0700a2;
    public static final int dp_101 = 0x7f0700a3;
    public static final int dp_102 = 0x7f0700a4;
    public static final int dp_104 = 0x7f0700a5;
    public static final int dp_105 = 0x7f0700a6;
    public static final int dp_106 = 0x7f0700a7;
    public static final int dp_107 = 0x7f0700a8;
    public static final int dp_108 = 0x7f0700a9;
    public static final int dp_11 = 0x7f0700aa;
    public static final int dp_110 = 0x7f0700ab;
    public static final int dp_112 = 0x7f0700ac;
    public static final int dp_113 = 0x7f0700ad;
    public static final int dp_114 = 0x7f0700ae;
    public static final int dp_115 = 0x7f0700af;
    public static final int dp_116 = 0x7f0700b0;
    public static final int dp_12 = 0x7f0700b1;
    public static final int dp_120 = 0x7f0700b2;
    public static final int dp_122 = 0x7f0700b3;
    public static final int dp_124 = 0x7f0700b4;
    public static final int dp_125 = 0x7f0700b5;
    public static final int dp_128 = 0x7f0700b6;
    public static final int dp_129 = 0x7f0700b7;
    public static final int dp_13 = 0x7f0700b8;
    public static final int dp_130 = 0x7f0700b9;
    public static final int dp_135 = 0x7f0700ba;
    public static final int dp_136 = 0x7f0700bb;
    public static final int dp_14 = 0x7f0700bc;
    public static final int dp_140 = 0x7f0700bd;
    public static final int dp_141 = 0x7f0700be;
    public static final int dp_145 = 0x7f0700bf;
    public static final int dp_146 = 0x7f0700c0;
    public static final int dp_15 = 0x7f0700c1;
    public static final int dp_150 = 0x7f0700c2;
    public static final int dp_152 = 0x7f0700c3;
    public static final int dp_155 = 0x7f0700c4;
    public static final int dp_156 = 0x7f0700c5;
    public static final int dp_157 = 0x7f0700c6;
    public static final int dp_16 = 0x7f0700c7;
    public static final int dp_160 = 0x7f0700c8;
    public static final int dp_165 = 0x7f0700c9;
    public static final int dp_168 = 0x7f0700ca;
    public static final int dp_17 = 0x7f0700cb;
    public static final int dp_170 = 0x7f0700cc;
    public static final int dp_175 = 0x7f0700cd;
    public static final int dp_18 = 0x7f0700ce;
    public static final int dp_180 = 0x7f0700cf;
    public static final int dp_184 = 0x7f0700d0;
    public static final int dp_188 = 0x7f0700d1;
    public static final int dp_19 = 0x7f0700d2;
    public static final int dp_190 = 0x7f0700d3;
    public static final int dp_192 = 0x7f0700d4;
    public static final int dp_193 = 0x7f0700d5;
    public static final int dp_194 = 0x7f0700d6;
    public static final int dp_195 = 0x7f0700d7;
    public static final int dp_198 = 0x7f0700d8;
    public static final int dp_2 = 0x7f0700d9;
    public static final int dp_20 = 0x7f0700da;
    public static final int dp_200 = 0x7f0700db;
    public static final int dp_21 = 0x7f0700dc;
    public static final int dp_210 = 0x7f0700dd;
    public static final int dp_212 = 0x7f0700de;
    public static final int dp_213 = 0x7f0700df;
    public static final int dp_214 = 0x7f0700e0;
    public static final int dp_215 = 0x7f0700e1;
    public static final int dp_218 = 0x7f0700e2;
    public static final int dp_22 = 0x7f0700e3;
    public static final int dp_220 = 0x7f0700e4;
    public static final int dp_224 = 0x7f0700e5;
    public static final int dp_225 = 0x7f0700e6;
    public static final int dp_226 = 0x7f0700e7;
    public static final int dp_227 = 0x7f0700e8;
    public static final int dp_228 = 0x7f0700e9;
    public static final int dp_23 = 0x7f0700ea;
    public static final int dp_230 = 0x7f0700eb;
    public static final int dp_24 = 0x7f0700ec;
    public static final int dp_240 = 0x7f0700ed;
    public static final int dp_245 = 0x7f0700ee;
    public static final int dp_25 = 0x7f0700ef;
    public static final int dp_250 = 0x7f0700f0;
    public static final int dp_26 = 0x7f0700f1;
    public static final int dp_260 = 0x7f0700f2;
    public static final int dp_265 = 0x7f0700f3;
    public static final int dp_27 = 0x7f0700f4;
    public static final int dp_270 = 0x7f0700f5;
    public static final int dp_274 = 0x7f0700f6;
    public static final int dp_275 = 0x7f0700f7;
    public static final int dp_28 = 0x7f0700f8;
    public static final int dp_280 = 0x7f0700f9;
    public static final int dp_285 = 0x7f0700fa;
    public static final int dp_29 = 0x7f0700fb;
    public static final int dp_290 = 0x7f0700fc;
    public static final int dp_3 = 0x7f0700fd;
    public static final int dp_30 = 0x7f0700fe;
    public static final int dp_300 = 0x7f0700ff;
    public static final int dp_31 = 0x7f070100;
    public static final int dp_32 = 0x7f070101;
    public static final int dp_320 = 0x7f070102;
    public static final int dp_33 = 0x7f070103;
    public static final int dp_335 = 0x7f070104;
    public static final int dp_336 = 0x7f070105;
    public static final int dp_34 = 0x7f070106;
    public static final int dp_340 = 0x7f070107;
    public static final int dp_35 = 0x7f070108;
    public static final int dp_350 = 0x7f070109;
    public static final int dp_36 = 0x7f07010a;
    public static final int dp_360 = 0x7f07010b;
    public static final int dp_37 = 0x7f07010c;
    public static final int dp_370 = 0x7f07010d;
    public static final int dp_38 = 0x7f07010e;
    public static final int dp_380 = 0x7f07010f;
    public static final int dp_39 = 0x7f070110;
    public static final int dp_390 = 0x7f070111;
    public static final int dp_4 = 0x7f070112;
    public static final int dp_40 = 0x7f070113;
    public static final int dp_400 = 0x7f070114;
    public static final int dp_41 = 0x7f070115;
    public static final int dp_42 = 0x7f070116;
    public static final int dp_43 = 0x7f070117;
    public static final int dp_435 = 0x7f070118;
    public static final int dp_438 = 0x7f070119;
    public static final int dp_44 = 0x7f07011a;
    public static final int dp_440 = 0x7f07011b;
    public static final int dp_45 = 0x7f07011c;
    public static final int dp_450 = 0x7f07011d;
    public static final int dp_46 = 0x7f07011e;
    public static final int dp_47 = 0x7f07011f;
    public static final int dp_48 = 0x7f070120;
    public static final int dp_480 = 0x7f070121;
    public static final int dp_49 = 0x7f070122;
    public static final int dp_5 = 0x7f070123;
    public static final int dp_50 = 0x7f070124;
    public static final int dp_500 = 0x7f070125;
    public static final int dp_51 = 0x7f070126;
    public static final int dp_52 = 0x7f070127;
    public static final int dp_53 = 0x7f070128;
    public static final int dp_54 = 0x7f070129;
    public static final int dp_55 = 0x7f07012a;
    public static final int dp_550 = 0x7f07012b;
    public static final int dp_56 = 0x7f07012c;
    public static final int dp_57 = 0x7f07012d;
    public static final int dp_58 = 0x7f07012e;
    public static final int dp_59 = 0x7f07012f;
    public static final int dp_6 = 0x7f070130;
    public static final int dp_60 = 0x7f070131;
    public static final int dp_600 = 0x7f070132;
    public static final int dp_61 = 0x7f070133;
    public static final int dp_62 = 0x7f070134;
    public static final int dp_63 = 0x7f070135;
    public static final int dp_64 = 0x7f070136;
    public static final int dp_65 = 0x7f070137;
    public static final int dp_66 = 0x7f070138;
    public static final int dp_67 = 0x7f070139;
    public static final int dp_68 = 0x7f07013a;
    public static final int dp_69 = 0x7f07013b;
    public static final int dp_7 = 0x7f07013c;
    public static final int dp_70 = 0x7f07013d;
    public static final int dp_71 = 0x7f07013e;
    public static final int dp_72 = 0x7f07013f;
    public static final int dp_73 = 0x7f070140;
    public static final int dp_74 = 0x7f070141;
    public static final int dp_75 = 0x7f070142;
    public static final int dp_76 = 0x7f070143;
    public static final int dp_77 = 0x7f070144;
    public static final int dp_78 = 0x7f070145;
    public static final int dp_79 = 0x7f070146;
    public static final int dp_8 = 0x7f070147;
    public static final int dp_80 = 0x7f070148;
    public static final int dp_800 = 0x7f070149;
    public static final int dp_81 = 0x7f07014a;
    public static final int dp_82 = 0x7f07014b;
    public static final int dp_83 = 0x7f07014c;
    public static final int dp_84 = 0x7f07014d;
    public static final int dp_85 = 0x7f07014e;
    public static final int dp_86 = 0x7f07014f;
    public static final int dp_88 = 0x7f070150;
    public static final int dp_9 = 0x7f070151;
    public static final int dp_90 = 0x7f070152;
    public static final int dp_91 = 0x7f070153;
    public static final int dp_92 = 0x7f070154;
    public static final int dp_93 = 0x7f070155;
    public static final int dp_94 = 0x7f070156;
    public static final int dp_95 = 0x7f070157;
    public static final int dp_97 = 0x7f070158;
    public static final int dp_98 = 0x7f070159;
    /**
     * Named keys continue the same string order right after the numbered run. This one is
     * 0x7f07015a, one past dp_98 at 0x7f070159.
     */
    public static final int dp_max_width_right = 0x7f07015a;
    public static final int dp_order_height = 0x7f07015b;
    public static final int dp_order_list_height_1 = 0x7f07015c;
    public static final int dp_order_list_height_2 = 0x7f07015d;
    public static final int dp_order_top = 0x7f07015e;
    /**
     * IDs jump here from 0x7f07015e to 0x7f070191, and later to 0x7f070420 and 0x7f0704f8. Indices
     * are not contiguous, so one key must never be computed from another by adding an offset.
     */
    public static final int left = 0x7f070191;
    public static final int line_vertical = 0x7f070192;
    public static final int min_height = 0x7f070420;
    public static final int prompt_bottom = 0x7f0704f8;
    public static final int prompt_margin_top = 0x7f0704f9;
    public static final int prompt_padding = 0x7f0704fa;
    public static final int prompt_top = 0x7f0704fb;
    public static final int shadow = 0x7f07052e;
    public static final int shadow_default = 0x7f07052f;
    public static final int shadow_limit = 0x7f070530;
    public static final int shadow_top = 0x7f070531;
    public static final int shadow_y = 0x7f070532;
    public static final int shadow_y_top = 0x7f070533;
    public static final int skip_top = 0x7f070534;
    /**
     * If these keys hold sp values, Resources.getDimension returns them already scaled to pixels,
     * including font scale. Pass the result to TextView.setTextSize with
     * TypedValue.COMPLEX_UNIT_PX, or the text is scaled twice.
     */
    public static final int sp_big_title_20 = 0x7f070538;
    public static final int sp_big_title_24 = 0x7f070539;
    public static final int sp_big_title_32 = 0x7f07053a;
    public static final int sp_body_10 = 0x7f07053b;
    public static final int sp_body_11 = 0x7f07053c;
    public static final int sp_body_12 = 0x7f07053d;
    public static final int sp_body_13 = 0x7f07053e;
    public static final int sp_body_14 = 0x7f07053f;
    public static final int sp_body_15 = 0x7f070540;
    public static final int sp_body_16 = 0x7f070541;
    public static final int sp_body_17 = 0x7f070542;
    public static final int sp_body_20 = 0x7f070543;
    public static final int sp_body_21 = 0x7f070544;
    public static final int sp_body_22 = 0x7f070545;
    public static final int sp_body_24 = 0x7f070546;
    public static final int sp_body_28 = 0x7f070547;
    public static final int sp_body_8 = 0x7f070548;
    public static final int sp_body_9 = 0x7f070549;
    public static final int sp_caption_10 = 0x7f07054a;
    public static final int sp_caption_11 = 0x7f07054b;
    public static final int sp_caption_12 = 0x7f07054c;
    public static final int sp_caption_7 = 0x7f07054d;
    public static final int sp_default = 0x7f07054e;
    public static final int sp_rem_10 = 0x7f07054f;
    public static final int sp_rem_100 = 0x7f070550;
    public static final int sp_rem_105 = 0x7f070551;
    public static final int sp_rem_110 = 0x7f070552;
    public static final int sp_rem_115 = 0x7f070553;
    public static final int sp_rem_120 = 0x7f070554;
    public static final int sp_rem_130 = 0x7f070555;
    public static final int sp_rem_140 = 0x7f070556;
    public static final int sp_rem_150 = 0x7f070557;
    public static final int sp_rem_155 = 0x7f070558;
    public static final int sp_rem_160 = 0x7f070559;
    public static final int sp_rem_170 = 0x7f07055a;
    public static final int sp_rem_180 = 0x7f07055b;
    public static final int sp_rem_190 = 0x7f07055c;
    public static final int sp_rem_20 = 0x7f07055d;
    public static final int sp_rem_210 = 0x7f07055e;
    public static final int sp_rem_220 = 0x7f07055f;
    public static final int sp_rem_230 = 0x7f070560;
    public static final int sp_rem_240 = 0x7f070561;
    public static final int sp_rem_25 = 0x7f070562;
    public static final int sp_rem_250 = 0x7f070563;
    public static final int sp_rem_260 = 0x7f070564;
    public static final int sp_rem_270 = 0x7f070565;
    public static final int sp_rem_30 = 0x7f070566;
    public static final int sp_rem_35 = 0x7f070567;
    public static final int sp_rem_40 = 0x7f070568;
    public static final int sp_rem_45 = 0x7f070569;
    public static final int sp_rem_50 = 0x7f07056a;
    public static final int sp_rem_55 = 0x7f07056b;
    public static final int sp_rem_60 = 0x7f07056c;
    public static final int sp_rem_65 = 0x7f07056d;
    public static final int sp_rem_70 = 0x7f07056e;
    public static final int sp_rem_75 = 0x7f07056f;
    public static final int sp_rem_80 = 0x7f070570;
    public static final int sp_rem_85 = 0x7f070571;
    public static final int sp_rem_90 = 0x7f070572;
    public static final int sp_title = 0x7f070573;
    public static final int sp_title_12 = 0x7f070574;
    public static final int sp_title_14 = 0x7f070575;
    public static final int sp_title_16 = 0x7f070576;
    public static final int status_bar_height = 0x7f07057f;
    public static final int status_bar_top = 0x7f070580;

    /**
     * The private constructor, together with final on the class, keeps this a pure holder of
     * constants that cannot be instantiated or extended.
     */
    private R$dimen() {
    }
}
