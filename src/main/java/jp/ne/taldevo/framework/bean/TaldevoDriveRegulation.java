/*
 * A data holder for one regulation entry, with four static lookups that turn numeric codes into
 * display strings read from Constants. The regulation and the cause each carry three fields: a
 * code, a detail code and a text. Beside them the bean holds a start flag, a coordinate, a title
 * and a subtitle. The setters store what they receive and never call the lookups, so keeping each
 * text in step with its code is the caller's job, as in
 * setRegulationText(regulationText(getRegulationCode())). The lookups depend only on their int
 * arguments and share no state with instances, which are plain mutable objects with no
 * synchronization.
 */
package jp.ne.taldevo.framework.bean;

import jp.ne.taldevo.framework.local.Constants;

/**
 * Mutable bean with no explicit constructor, so every int field starts at 0, pointStart at false,
 * and every reference field at null until a setter runs.
 */
public class TaldevoDriveRegulation {
    /**
     * Read through isPointStart, the boolean-getter form, so bean-style property access sees it as
     * pointStart; it stays false unless set.
     */
    private boolean pointStart;
    /**
     * Defaults to 0 when never set, and 0 is a real case in the lookups, so an unset code yields
     * the text for code 0, not the fallback text.
     */
    private int regulationCode;
    /**
     * Not derived from regulationCode here; it stays null, or holds whatever was last set, no
     * matter how the code changes.
     */
    private String regulationText;
    /**
     * Only meaningful together with regulationCode, because regulationDetailText reads a detail
     * number in a separate table for each code; detail 2 under code 1 and detail 2 under code 3
     * give different constants.
     */
    private int regulationDetailCode;
    private String regulationDetailText;
    /**
     * Defaults to 0 like regulationCode, and causeText(0) has its own constant, so an unset cause
     * is indistinguishable from cause 0.
     */
    private int causeCode;
    private String causeText;
    /**
     * Read against causeCode in causeDetailText, just as the regulation detail is read against its
     * code.
     */
    private int causeDetailCode;
    private String causeDetailText;
    /**
     * The setter keeps the reference it is given without copying, so later changes to that
     * coordinate object show through this bean and its toString.
     */
    private TaldevoDrivePolylineCoordinate coordinate;
    /**
     * Title and subtitle are plain strings set from outside; nothing here builds them from the
     * codes or texts.
     */
    private String title;
    private String subtitle;
    
    /**
     * Maps a regulation code to its text with a single switch: codes 0 to 10 each return their own
     * constant, and every other int falls to the code-14 constant. No branch returns null of
     * itself. For example, regulationText(12), regulationText(-1) and regulationText(255) all
     * return STR_TTL_API_REGULATION_TEXT_14.
     */
    public static String regulationText(int code) {
        switch ( code ) {
        case 0:     return Constants.STR_TTL_API_REGULATION_TEXT_0;
        case 1:     return Constants.STR_TTL_API_REGULATION_TEXT_1;
        case 2:     return Constants.STR_TTL_API_REGULATION_TEXT_2;
        case 3:     return Constants.STR_TTL_API_REGULATION_TEXT_3;
        case 4:     return Constants.STR_TTL_API_REGULATION_TEXT_4;
        case 5:     return Constants.STR_TTL_API_REGULATION_TEXT_5;
        case 6:     return Constants.STR_TTL_API_REGULATION_TEXT_6;
        case 7:     return Constants.STR_TTL_API_REGULATION_TEXT_7;
        case 8:     return Constants.STR_TTL_API_REGULATION_TEXT_8;
        case 9:     return Constants.STR_TTL_API_REGULATION_TEXT_9;
        case 10:    return Constants.STR_TTL_API_REGULATION_TEXT_10;
        // The case 14 label changes no result, since default returns the same constant. It only
        // shows that 14 is a known code sharing the fallback text.
        case 14:
        default:    return Constants.STR_TTL_API_REGULATION_TEXT_14;
        }
    }
    /**
     * Two-level lookup: the if chain picks a table by code, then a switch picks the detail. For a
     * known code, any unlisted detail returns that code's _255 constant. A code outside 0 to 10
     * and 14 returns null, unlike regulationText, which falls back. Example: (3, 20) gives
     * STR_TTL_API_REGULATION_DETAIL_TEXT_3_255; (12, 0) gives null, so callers must handle null.
     */
    public static String regulationDetailText(int code, int detailCode) {
        // Code 0 has only one listed detail, 0; every other detail falls to the code-0 fallback.
        if ( code == 0 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_0_0;
            // The default covers every detail without a case, including 255 itself, which is why
            // each table's fallback constant carries the _255 suffix.
            default:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_0_255;
            }
        }
        else if ( code == 1 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_1_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_1_1;
            case 2:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_1_2;
            default:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_1_255;
            }
        }
        else if ( code == 2 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_2_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_2_1;
            case 2:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_2_2;
            case 3:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_2_3;
            case 4:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_2_4;
            default:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_2_255;
            }
        }
        else if ( code == 3 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_3_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_3_1;
            case 2:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_3_2;
            case 3:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_3_3;
            case 4:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_3_4;
            case 5:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_3_5;
            case 6:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_3_6;
            case 7:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_3_7;
            case 8:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_3_8;
            case 9:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_3_9;
            case 10:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_3_10;
            case 11:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_3_11;
            case 12:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_3_12;
            case 13:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_3_13;
            case 14:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_3_14;
            case 15:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_3_15;
            default:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_3_255;
            }
        }
        else if ( code == 4 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_4_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_4_1;
            case 2:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_4_2;
            case 3:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_4_3;
            case 4:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_4_4;
            case 5:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_4_5;
            case 6:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_4_6;
            case 7:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_4_7;
            case 8:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_4_8;
            case 9:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_4_9;
            case 10:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_4_10;
            case 11:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_4_11;
            case 12:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_4_12;
            case 13:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_4_13;
            case 14:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_4_14;
            case 15:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_4_15;
            case 16:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_4_16;
            case 17:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_4_17;
            default:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_4_255;
            }
        }
        else if ( code == 5 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_5_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_5_1;
            case 2:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_5_2;
            case 3:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_5_3;
            default:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_5_255;
            }
        }
        else if ( code == 6 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_6_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_6_1;
            case 2:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_6_2;
            case 3:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_6_3;
            case 4:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_6_4;
            case 5:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_6_5;
            case 6:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_6_6;
            default:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_6_255;
            }
        }
        else if ( code == 7 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_7_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_7_1;
            case 2:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_7_2;
            default:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_7_255;
            }
        }
        else if ( code == 8 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_8_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_8_1;
            case 2:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_8_2;
            case 3:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_8_3;
            default:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_8_255;
            }
        }
        else if ( code == 9 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_9_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_9_1;
            case 2:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_9_2;
            case 3:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_9_3;
            case 4:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_9_4;
            case 5:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_9_5;
            case 6:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_9_6;
            case 7:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_9_7;
            case 8:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_9_8;
            case 9:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_9_9;
            case 10:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_9_10;
            default:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_9_255;
            }
        }
        else if ( code == 10 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_10_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_10_1;
            default:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_10_255;
            }
        }
        else if ( code == 14 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_14_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_14_1;
            default:    return Constants.STR_TTL_API_REGULATION_DETAIL_TEXT_14_255;
            }
        }
        // Reached only when the code matched none of the twelve branches above, that is, any code
        // other than 0 to 10 and 14.
        return null;
    }
    /**
     * Same shape as regulationText, reading the cause constants: codes 0 to 10 have their own
     * text, and any other value, such as causeText(11) or causeText(-5), returns
     * STR_TTL_API_REGULATION_CAUSE_TEXT_14. No branch returns null.
     */
    public static String causeText(int code) {
        switch ( code ) {
        case 0:     return Constants.STR_TTL_API_REGULATION_CAUSE_TEXT_0;
        case 1:     return Constants.STR_TTL_API_REGULATION_CAUSE_TEXT_1;
        case 2:     return Constants.STR_TTL_API_REGULATION_CAUSE_TEXT_2;
        case 3:     return Constants.STR_TTL_API_REGULATION_CAUSE_TEXT_3;
        case 4:     return Constants.STR_TTL_API_REGULATION_CAUSE_TEXT_4;
        case 5:     return Constants.STR_TTL_API_REGULATION_CAUSE_TEXT_5;
        case 6:     return Constants.STR_TTL_API_REGULATION_CAUSE_TEXT_6;
        case 7:     return Constants.STR_TTL_API_REGULATION_CAUSE_TEXT_7;
        case 8:     return Constants.STR_TTL_API_REGULATION_CAUSE_TEXT_8;
        case 9:     return Constants.STR_TTL_API_REGULATION_CAUSE_TEXT_9;
        case 10:    return Constants.STR_TTL_API_REGULATION_CAUSE_TEXT_10;
        // As in regulationText, the case 14 label shares the default's constant and changes no
        // result.
        case 14:
        default:    return Constants.STR_TTL_API_REGULATION_CAUSE_TEXT_14;
        }
    }
    /**
     * Built like regulationDetailText but with its own cause tables, whose detail ranges differ
     * from the regulation ones. A known code with an unlisted detail gives that code's _255
     * constant; an unknown code, such as 11 or a negative, gives null. Example: (10, 0) gives
     * STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_10_0, while (10, 1) gives the _10_255 constant.
     */
    public static String causeDetailText(int code, int detailCode) {
        // Cause code 0 lists details 0 to 4.
        if ( code == 0 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_0_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_0_1;
            case 2:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_0_2;
            case 3:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_0_3;
            case 4:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_0_4;
            default:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_0_255;
            }
        }
        else if ( code == 1 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_1;
            case 2:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_2;
            case 3:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_3;
            case 4:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_4;
            case 5:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_5;
            case 6:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_6;
            case 7:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_7;
            case 8:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_8;
            case 9:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_9;
            case 10:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_10;
            case 11:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_11;
            case 12:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_12;
            default:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_255;
            }
        }
        else if ( code == 2 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_1;
            case 2:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_2;
            case 3:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_3;
            case 4:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_4;
            case 5:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_5;
            case 6:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_6;
            case 7:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_7;
            case 8:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_8;
            case 9:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_9;
            default:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_255;
            }
        }
        else if ( code == 3 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_3_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_3_1;
            default:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_3_255;
            }
        }
        else if ( code == 4 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_1;
            case 2:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_2;
            case 3:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_3;
            case 4:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_4;
            case 5:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_5;
            case 6:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_6;
            case 7:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_7;
            case 8:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_8;
            default:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_255;
            }
        }
        else if ( code == 5 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_1;
            case 2:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_2;
            case 3:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_3;
            case 4:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_4;
            case 5:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_5;
            case 6:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_6;
            case 7:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_7;
            case 8:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_8;
            case 9:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_9;
            case 10:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_10;
            case 11:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_11;
            // The numbering resumes here at 14; details 12 and 13 pass over these cases to the
            // default below.
            case 14:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_14;
            case 15:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_15;
            case 16:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_16;
            case 17:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_17;
            case 18:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_18;
            case 19:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_19;
            case 20:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_20;
            case 21:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_21;
            case 22:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_22;
            case 23:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_23;
            case 24:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_24;
            case 25:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_25;
            case 26:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_26;
            case 27:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_27;
            default:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_255;
            }
        }
        else if ( code == 6 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_1;
            case 2:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_2;
            case 3:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_3;
            case 4:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_4;
            case 5:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_5;
            case 6:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_6;
            case 7:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_7;
            case 8:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_8;
            case 9:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_9;
            case 10:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_10;
            case 11:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_11;
            case 12:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_12;
            case 13:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_13;
            case 14:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_14;
            default:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_255;
            }
        }
        else if ( code == 7 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_1;
            case 2:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_2;
            case 3:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_3;
            case 4:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_4;
            case 5:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_5;
            case 6:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_6;
            case 7:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_7;
            case 8:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_8;
            case 9:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_9;
            case 10:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_10;
            default:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_255;
            }
        }
        else if ( code == 8 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_1;
            case 2:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_2;
            case 3:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_3;
            case 4:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_4;
            case 5:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_5;
            case 6:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_6;
            case 7:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_7;
            case 8:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_8;
            case 9:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_9;
            case 10:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_10;
            case 11:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_11;
            case 12:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_12;
            case 13:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_13;
            case 14:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_14;
            case 15:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_15;
            case 16:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_16;
            case 17:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_17;
            case 18:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_18;
            case 19:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_19;
            case 20:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_20;
            case 21:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_21;
            case 22:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_22;
            case 23:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_23;
            case 24:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_24;
            case 25:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_25;
            case 26:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_26;
            case 27:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_27;
            case 28:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_28;
            case 29:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_29;
            case 30:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_30;
            default:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_255;
            }
        }
        else if ( code == 9 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_0;
            case 1:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_1;
            case 2:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_2;
            case 3:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_3;
            case 4:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_4;
            case 5:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_5;
            case 6:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_6;
            case 7:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_7;
            case 8:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_8;
            case 9:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_9;
            case 10:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_10;
            case 11:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_11;
            default:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_255;
            }
        }
        else if ( code == 10 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_10_0;
            default:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_10_255;
            }
        }
        else if ( code == 14 ) {
            switch ( detailCode ) {
            case 0:     return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_14_0;
            default:    return Constants.STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_14_255;
            }
        }
        // Null for every cause code outside 0 to 10 and 14, even though causeText still returns
        // its fallback text for those codes.
        return null;
    }
    /**
     * Returns false for a new instance until setPointStart(true) is called.
     */
    public boolean isPointStart() {
        return pointStart;
    }
    public void setPointStart(boolean pointStart) {
        this.pointStart = pointStart;
    }
    /**
     * Returns 0 if never set, which the static lookups treat as a real code.
     */
    public int getRegulationCode() {
        return regulationCode;
    }
    /**
     * Only stores the number. regulationText and regulationDetailText keep their old values until
     * set separately, so changing the code alone leaves the texts out of step.
     */
    public void setRegulationCode(int regulationCode) {
        this.regulationCode = regulationCode;
    }
    public String getRegulationText() {
        return regulationText;
    }
    /**
     * Stores the string as given; any text is accepted, including null or one that does not match
     * regulationCode.
     */
    public void setRegulationText(String regulationText) {
        this.regulationText = regulationText;
    }
    public int getRegulationDetailCode() {
        return regulationDetailCode;
    }
    /**
     * No check that this detail belongs to the current regulationCode, and the detail text is not
     * refreshed.
     */
    public void setRegulationDetailCode(int regulationDetailCode) {
        this.regulationDetailCode = regulationDetailCode;
    }
    public String getRegulationDetailText() {
        return regulationDetailText;
    }
    /**
     * Usually paired with regulationDetailText(code, detail), which can return null for an unknown
     * code, so null may legitimately be stored here.
     */
    public void setRegulationDetailText(String regulationDetailText) {
        this.regulationDetailText = regulationDetailText;
    }
    public int getCauseCode() {
        return causeCode;
    }
    /**
     * Like setRegulationCode, this does not update causeText or causeDetailText.
     */
    public void setCauseCode(int causeCode) {
        this.causeCode = causeCode;
    }
    public String getCauseText() {
        return causeText;
    }
    /**
     * Accepts any string; causeText(int) never yields null, but nothing forces the stored text to
     * come from it.
     */
    public void setCauseText(String causeText) {
        this.causeText = causeText;
    }
    public int getCauseDetailCode() {
        return causeDetailCode;
    }
    /**
     * Stored without checking it against causeCode.
     */
    public void setCauseDetailCode(int causeDetailCode) {
        this.causeDetailCode = causeDetailCode;
    }
    public String getCauseDetailText() {
        return causeDetailText;
    }
    /**
     * May hold null when filled from causeDetailText with an unknown cause code.
     */
    public void setCauseDetailText(String causeDetailText) {
        this.causeDetailText = causeDetailText;
    }
    /**
     * Returns the same object that was set, not a copy, so changes made through it alter this
     * bean's state.
     */
    public TaldevoDrivePolylineCoordinate getCoordinate() {
        return coordinate;
    }
    /**
     * Keeps the caller's reference; passing null clears the coordinate.
     */
    public void setCoordinate(TaldevoDrivePolylineCoordinate coordinate) {
        this.coordinate = coordinate;
    }
    public String getTitle() {
        return title;
    }
    /**
     * Plain assignment; title and subtitle have no link to the codes or texts.
     */
    public void setTitle(String title) {
        this.title = title;
    }
    public String getSubtitle() {
        return subtitle;
    }
    /**
     * Stores the subtitle as given, null included.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    /**
     * Lists every field in declaration order, for logging and debugging.
     */
    @Override
    public String toString() {
        // String concatenation prints null fields as the word null and renders the coordinate
        // through its own toString, so this never fails on unset fields.
        return "TaldevoDriveRegulation [pointStart=" + pointStart
                + ", regulationCode=" + regulationCode
                + ", regulationText=" + regulationText
                + ", regulationDetailCode=" + regulationDetailCode
                + ", regulationDetailText=" + regulationDetailText
                + ", causeCode=" + causeCode
                + ", causeText=" + causeText 
                + ", causeDetailCode=" + causeDetailCode
                + ", causeDetailText=" + causeDetailText 
                + ", coordinate=" + coordinate
                + ", title=" + title
                + ", subtitle=" + subtitle + "]";
    }
    
    
    
}
