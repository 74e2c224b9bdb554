/*
 * Copies purchase status from PurchaseOptionManagerData beans into the SharedData singleton. It
 * writes the Navi fields for service type "1" and the Vics fields for any other value. Three
 * setters each read one part of a bean: the top-level fields, the first usufruct_list entry, or
 * total_list's month count. setPurchaseUse, setPurchaseRef and setPurchaseExt combine these
 * setters for one Navi and one Vics bean, and skip a bean that is null or whose toString() is
 * empty. Inputs that are empty leave the earlier SharedData values in place, except the total
 * month count, which is reset to 0.
 */
package jp.ne.taldevo.framework.util;

import jp.ne.taldevo.framework.appbilling.NaviServiceOptionManagerData;
import jp.ne.taldevo.framework.appbilling.VicsServiceOptionManagerData;
import jp.ne.taldevo.framework.bean.PurchaseOptionManagerData;
import jp.ne.taldevo.framework.bean.PurchaseOptionManagerUsufructData;
import jp.ne.taldevo.framework.local.SharedData;

/**
 * <p>購入情報設定</p>
 *
 */
public class SetPurchaseDate {

    /**
     * 購入情報設定
     *
     * @param service_type NAVIかVICSか
     * @param data PurchaseOptionManagerData
     */
    public static void setPurchaseDate( String service_type, PurchaseOptionManagerData data ) {

        // Only "1" selects the Navi fields; "2", any other string and null all write the Vics
        // fields.
        SharedData shared_data = SharedData.getInstance();

        // A null or empty available value skips the bought, reason and available fields together,
        // and their earlier values stay.
        if( data.getAvailable() != null && data.getAvailable().length() > 0 ) {
            if( "1".equals( service_type ) ) {
                // Bought mode is 1 unless available and reason are both "0". So available "0" with
                // any other reason still counts as bought, but the available flag below becomes 0.
                shared_data.setBoughtNaviMode( 1 );
                if( "0".equals( data.getAvailable() ) && "0".equals( data.getReason() ) ) {
                    shared_data.setBoughtNaviMode( 0 );
                }
                // The reason is stored as received, whatever its value.
                shared_data.setReasonNavi( data.getReason() );
            } else {
                shared_data.setBoughtVicsMode( 1 );
                if( "0".equals( data.getAvailable() ) && "0".equals( data.getReason() ) ) {
                    shared_data.setBoughtVicsMode( 0 );
                }
                shared_data.setReasonVics( data.getReason() );
            }

            if( "1".equals( service_type ) ) {
                // The available flag is 0 only for "0"; "1" or any other non-empty value gives 1.
                shared_data.setAvailableNavi( 1 );
                if( "0".equals( data.getAvailable() ) ) {
                    shared_data.setAvailableNavi( 0 );
                }
            } else {
                shared_data.setAvailableVics( 1 );
                if( "0".equals( data.getAvailable() ) ) {
                    shared_data.setAvailableVics( 0 );
                }
            }
        }

        // Dates are overwritten only when non-empty, so an empty field keeps the date stored
        // earlier.
        if( data.getStart_date() != null && data.getStart_date().length() > 0 ) {
            if( "1".equals( service_type ) ) {
                shared_data.setStartDateNavi( data.getStart_date() );
            } else {
                shared_data.setStartDateVics( data.getStart_date() );
            }
        }

        if( data.getAvailable_date() != null && data.getAvailable_date().length() > 0 ) {
            if( "1".equals( service_type ) ) {
                shared_data.setAvailableDateNavi( data.getAvailable_date() );
            } else {
                shared_data.setAvailableDateVics( data.getAvailable_date() );
            }
        }

    }

    /**
     * 購入情報設定(usufruct_list)
     *
     * @param service_type NAVIかVICSか
     * @param data PurchaseOptionManagerData
     */
    public static void setPurchaseDateUsufruct( String service_type, PurchaseOptionManagerData data ) {
        // Only the first entry is read, so the list must hold at least one element. The reason
        // comes from getDisable_reason instead of getReason. Apart from these two points, the
        // rules match setPurchaseDate.
        PurchaseOptionManagerUsufructData usufructData = data.getUsufruct_list().get( 0 );
        SharedData shared_data = SharedData.getInstance();
        if( usufructData.getAvailable() != null && usufructData.getAvailable().length() > 0 ) {
            if( "1".equals( service_type ) ) {
                shared_data.setBoughtNaviMode( 1 );
                if( "0".equals( usufructData.getAvailable() ) && "0".equals( usufructData.getDisable_reason() ) ) {
                    shared_data.setBoughtNaviMode( 0 );
                }
                shared_data.setReasonNavi( usufructData.getDisable_reason() );
            } else {
                shared_data.setBoughtVicsMode( 1 );
                if( "0".equals( usufructData.getAvailable() ) && "0".equals( usufructData.getDisable_reason() ) ) {
                    shared_data.setBoughtVicsMode( 0 );
                }
                shared_data.setReasonVics( usufructData.getDisable_reason() );
            }

            if( "1".equals( service_type ) ) {
                shared_data.setAvailableNavi( 1 );
                if( "0".equals( usufructData.getAvailable() ) ) {
                    shared_data.setAvailableNavi( 0 );
                }
            } else {
                shared_data.setAvailableVics( 1 );
                if( "0".equals( usufructData.getAvailable() ) ) {
                    shared_data.setAvailableVics( 0 );
                }
            }
        }

        if( usufructData.getStart_date() != null && usufructData.getStart_date().length() > 0 ) {
            if( "1".equals( service_type ) ) {
                shared_data.setStartDateNavi( usufructData.getStart_date() );
            } else {
                shared_data.setStartDateVics( usufructData.getStart_date() );
            }
        }

        if( usufructData.getAvailable_date() != null && usufructData.getAvailable_date().length() > 0 ) {
            if( "1".equals( service_type ) ) {
                shared_data.setAvailableDateNavi( usufructData.getAvailable_date() );
            } else {
                shared_data.setAvailableDateVics( usufructData.getAvailable_date() );
            }
        }
    }

    /**
     * 購入情報設定(total_list)
     *
     * @param service_type NAVIかVICSか
     * @param data PurchaseOptionManagerData
     */
    public static void setPurchaseDateTotal( String service_type, PurchaseOptionManagerData data  ) {
        // getTotal_list() must not be null, which the callers check. "12" stores 12, and null or
        // "" stores 0. A non-numeric month such as "abc" leaves the earlier value, because the
        // catch does nothing.
        if( data.getTotal_list().getMonth() != null && data.getTotal_list().getMonth().length() > 0 ) {
            try {
                if( "1".equals( service_type ) ) {
                    SharedData.getInstance().setAvailableNaviTotalMonth( Integer.parseInt( data.getTotal_list().getMonth() ) );
                } else {
                    SharedData.getInstance().setAvailableVicsTotalMonth( Integer.parseInt( data.getTotal_list().getMonth() ) );
                }
            } catch( NumberFormatException e ) {
                // do nothing
            }
        } else {
            if( "1".equals( service_type ) ) {
                SharedData.getInstance().setAvailableNaviTotalMonth( 0 );
            } else {
                SharedData.getInstance().setAvailableVicsTotalMonth( 0 );
            }
        }
    }

    /**
     * <p>購入情報と合計月数を設定</p>
     * 
     * @param naviArg NaviServiceOptionManagerData
     * @param vicsArg VicsServiceOptionManagerData
     */
    public static void setPurchaseUse( NaviServiceOptionManagerData naviArg, VicsServiceOptionManagerData vicsArg ) {

        // 引数NaviServiceOptionManagerDataの値がなければ、処理スキップ
        if( ( naviArg != null ) && ( naviArg.toString().length() > 0 ) ) {
            // Top-level fields come first, then the month count; a missing total_list resets the
            // count to 0.
            setPurchaseDate( "1", naviArg );
            if( naviArg.getTotal_list() != null && naviArg.getTotal_list().toString().length() > 0 ) {
                setPurchaseDateTotal( "1", naviArg );
            } else {
                SharedData.getInstance().setAvailableNaviTotalMonth( 0 );
            }
        }
        // 引数VicsServiceOptionManagerDataの値がなければ、処理スキップ
        if( ( vicsArg != null ) && ( vicsArg.toString().length() > 0 ) ) {
            setPurchaseDate( "2", vicsArg );
            if( vicsArg.getTotal_list() != null && vicsArg.getTotal_list().toString().length() > 0 ) {
                setPurchaseDateTotal( "2", vicsArg );
            } else {
                SharedData.getInstance().setAvailableVicsTotalMonth( 0 );
            }
        }
    }

    /**
     * <p>usufruct_listとtotal_listから購入情報を設定</p>
     * 
     * @param naviArg NaviServiceOptionManagerData
     * @param vicsArg VicsServiceOptionManagerData
     */
    public static void setPurchaseRef( NaviServiceOptionManagerData naviArg, VicsServiceOptionManagerData vicsArg ) {

        // 引数NaviServiceOptionManagerDataの値がなければ、処理スキップ
        if( ( naviArg != null ) && ( naviArg.toString().length() > 0 ) ) {
            // Reads usufruct_list instead of the top-level fields. If that list is missing, the
            // flags and dates stay as they were, but the month count is still set below.
            if( naviArg.getUsufruct_list() != null && naviArg.getUsufruct_list().toString().length() > 0 ) {
                setPurchaseDateUsufruct( "1", naviArg );
            }

            if( naviArg.getTotal_list() != null && naviArg.getTotal_list().toString().length() > 0 ) {
                setPurchaseDateTotal( "1", naviArg );
            } else {
                SharedData.getInstance().setAvailableNaviTotalMonth( 0 );
            }
        }
        // 引数VicsServiceOptionManagerDataの値がなければ、処理スキップ
        if( ( vicsArg != null ) && ( vicsArg.toString().length() > 0 ) ) {
            if( vicsArg.getUsufruct_list() != null && vicsArg.getUsufruct_list().toString().length() > 0 ) {
                setPurchaseDateUsufruct( "2", vicsArg );
            }

            if( vicsArg.getTotal_list() != null && vicsArg.getTotal_list().toString().length() > 0 ) {
                setPurchaseDateTotal( "2", vicsArg );
            } else {
                SharedData.getInstance().setAvailableVicsTotalMonth( 0 );
            }
        }
    }
    
    /**
     * <p>合計月数を0に戻してから購入情報を設定</p>
     * 
     * @param naviArg NaviServiceOptionManagerData
     * @param vicsArg VicsServiceOptionManagerData
     */
    public static void setPurchaseExt( NaviServiceOptionManagerData naviArg, VicsServiceOptionManagerData vicsArg ) {

        // 引数NaviServiceOptionManagerDataの値がなければ、処理スキップ
        if( ( naviArg != null ) && ( naviArg.toString().length() > 0 ) ) {
            // Resets the month count to 0 before copying the top-level fields. total_list is never
            // read here, so the count stays 0.
            SharedData.getInstance().setAvailableNaviTotalMonth( 0 );
            setPurchaseDate( "1", naviArg );
        }
        // 引数VicsServiceOptionManagerDataの値がなければ、処理スキップ
        if( ( vicsArg != null ) && ( vicsArg.toString().length() > 0 ) ) {
            SharedData.getInstance().setAvailableVicsTotalMonth( 0 );
            setPurchaseDate( "2", vicsArg );
        }
    }
}
