/*
 * Maps numeric after-sale and order state codes to the Chinese texts, flags and type numbers that
 * an order or refund screen shows. Each refund method builds fixed Integer lists with
 * Arrays.asList on every call and returns the result of the first branch whose list contains the
 * code. A code that no list contains gets "", false or an empty list. The order methods instead
 * test open ranges of one hundred codes. The methods share no state and can be called in any
 * order; getShowTimer is true for exactly the codes for which getCheckDescriptionText reads
 * endTime, and topPicShow and getStateDetailSubTitle test the same code set.
 */
package com.calberel.qiyu;

import com.calberel.util.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SampleOrderBeanTransition {

    /**
     * Short status label for a refund code, chosen from seven lists. For example, 3705 misses the
     * first five lists and matches the 3701–3709 group, so it returns "请退货". A code that is in
     * none of the lists, such as 1000, gives "".
     */
    public static String getCheckStateText(int state) {
        if (Arrays.asList(2401, 4201, 4202, 2801, 2802, 2803, 3101, 3501, 3502, 3503).contains(state)) {
            return "等待商家处理";
        } else if (Arrays.asList(2501, 2502, 2504, 2505, 2506, 2503, 2507, 2508, 2509, 2510, 3201, 3202, 3204,
                3205, 3206, 3219, 3220, 3221, 3222, 3223, 3224, 3225, 3226, 3227, 3203, 3207, 3208, 3209, 3228, 3229,
                3230, 3231, 3232, 3233, 3234, 3235, 3236, 3210, 3211, 3212, 3213, 3214, 3215, 3216, 3217, 3218, 3237
        ).contains(state)) {
            return "退款关闭";
        } else if (Arrays.asList(2601, 2901, 2902, 2903, 3301, 3601, 3602, 3603, 3604, 3605, 3606, 3607, 3608,
                3609, 3610, 3611, 3612).contains(state)) {
            return "退款被拒绝";
        } else if (Arrays.asList(2701, 2702, 2703, 2704, 3401, 3402, 3403, 3404, 3405, 3406, 3407, 3408, 3409,
                3410, 3411, 3412, 3413
        ).contains(state)) {
            return "待平台审核";
        } else if (Arrays.asList(3001, 3002, 3003, 3004, 3005, 3006, 3007, 3008, 3009, 3010, 3011, 3801, 3802,
                3803, 3804, 3805, 3806, 3807, 3808, 3809, 3810, 3811, 3812, 3813, 3814, 3815, 3816, 3817, 3818, 3819,
                3820, 3821, 3822, 3823, 3824, 3825, 3826, 3827
        ).contains(state)) {
            return "退款成功";
        } else if (Arrays.asList(3901, 3902, 3903, 3904, 3905, 3906, 3907, 3908, 3909)
                .contains(state)) {
            return "等待商家收货";
        } else if (Arrays.asList(3701, 3702, 3703, 3704, 3705, 3706, 3707, 3708, 3709).contains(state)) {
            return "请退货";
        }
        return "";
    }


    /**
     * Coarser label than getCheckStateText. The waiting-for-merchant, platform-review,
     * waiting-for-receipt and please-return groups all collapse into "售后处理中". Closed, rejected and
     * refunded codes keep the same lists and texts as there.
     */
    public static String getPostStateText(int state) {
        if (Arrays.asList(2401, 4201, 4202, 2701, 2702, 2703, 2704, 2801, 2802, 2803, 3101, 3401, 3402,
                3403, 3404, 3405, 3406, 3407, 3408, 3409, 3410, 3411, 3412, 3413, 3501, 3502, 3503, 3901, 3902, 3903,
                3904, 3905, 3906, 3907, 3908, 3909, 3701, 3702, 3703, 3704, 3705, 3706, 3707, 3708, 3709
        ).contains(state)) {
            return "售后处理中";
        } else if (Arrays.asList(2501, 2502, 2504, 2505, 2506, 2503, 2507, 2508, 2509, 2510, 3201, 3202, 3204,
                3205, 3206, 3219, 3220, 3221, 3222, 3223, 3224, 3225, 3226, 3227, 3203, 3207, 3208, 3209, 3228, 3229,
                3230, 3231, 3232, 3233, 3234, 3235, 3236, 3210, 3211, 3212, 3213, 3214, 3215, 3216, 3217, 3218, 3237
        ).contains(state)) {
            return "退款关闭";
        } else if (Arrays.asList(2601, 2901, 2902, 2903, 3301, 3601, 3602, 3603, 3604, 3605, 3606, 3607, 3608,
                3609, 3610, 3611, 3612).contains(state)) {
            return "退款被拒绝";
        } else if (Arrays.asList(3001, 3002, 3003, 3004, 3005, 3006, 3007, 3008, 3009, 3010, 3011, 3801, 3802,
                3803, 3804, 3805, 3806, 3807, 3808, 3809, 3810, 3811, 3812, 3813, 3814, 3815, 3816, 3817, 3818, 3819,
                3820, 3821, 3822, 3823, 3824, 3825, 3826, 3827
        ).contains(state)) {
            return "退款成功";
        }
        return "";
    }

    /**
     * Builds the one-line description under the status. The now value must be in seconds since the
     * epoch, because it is subtracted from endTime after endTime is converted from milliseconds to
     * seconds. endTime is read only in the first two branches, so it may be null for other codes,
     * and refundMoney is used only for refunded codes.
     */
    public static String getCheckDescriptionText(int state, Date endTime, String refundMoney, long now) {
        if (Arrays.asList(
                3701,
                3702,
                3703,
                3704,
                3705,
                3706,
                3707,
                3708,
                3709
        ).contains(state)) {
            // Example: endTime at 1,000,000 ms gives 1000 s; with now = 400 the countdown covers
            // 600 seconds.
            return "需要您在" + Utils.getOrderCountDownTime(endTime.getTime() / 1000 - now) + "内处理";
        } else if (Arrays.asList(
                2401,
                2801,
                2802,
                2803,
                3101,
                3501,
                3502,
                3503,
                4201,
                4202
        ).contains(state)) {
            // Same countdown as the branch above, but for codes where the merchant, not the buyer,
            // is the one who must act.
            return "商家会在" + Utils.getOrderCountDownTime(endTime.getTime() / 1000 - now) + "内处理";
        } else if (Arrays.asList(
                2501,
                2501,
                3201
        ).contains(state)) {
            // Only 2501 and 3201 reach here; the other closed codes that getCheckStateText labels
            // "退款关闭" are split by cause in the branches below.
            return "您已撤销申请";
        } else if (Arrays.asList(
                2502, 2504, 2505, 2506, 3202, 3204, 3205, 3206, 3219, 3220, 3221, 3222, 3223,
                3224, 3225, 3226, 3227
        ).contains(state)) {
            return "您超时未申请平台介入";
        } else if (Arrays.asList(
                2503, 2507, 2508, 2509, 3203, 3207, 3208, 3209, 3228, 3229, 3230, 3231, 3232,
                3233, 3234, 3235, 3236
        ).contains(state)) {
            return "平台拒绝了您的申请";
        } else if (Arrays.asList(2510,
                3237)
                .contains(state)) {
            return "您已确认收货";
        } else if (Arrays.asList(
                2601, 2901, 2902, 2903, 3301, 3601, 3602, 3603, 3604, 3605, 3606, 3607, 3608,
                3609, 3610, 3611, 3612)
                .contains(state)) {
            return "商家拒绝了您的申请";
        } else if (Arrays.asList(
                3001, 3002, 3003, 3004, 3005, 3006, 3007, 3008, 3009, 3010, 3011, 3801, 3802,
                3803, 3804, 3805, 3806, 3807, 3808, 3809, 3810, 3811, 3812, 3813, 3814, 3815, 3816, 3817, 3818, 3819,
                3820, 3821, 3822, 3823, 3824, 3825, 3826, 3827)
                .contains(state)) {
            // refundMoney is inserted exactly as given, without the number formatting that
            // getRefundMoneyInfo applies.
            return "成功退款¥" + refundMoney + "元";
        } else if (Arrays.asList(
                3210, 3211, 3212, 3213, 3214, 3215, 3216, 3217, 3218
        ).contains(state)) {
            return "您超时未寄回商品";
        } else if (Arrays.asList(
                3901, 3902, 3903, 3904, 3905, 3906, 3907, 3908, 3909)
                .contains(state)) {
            return "您已退货";
        }
        return "";
    }

    /**
     * Returns a total-refund line only for refunded codes, which is the same list that gives
     * "退款成功" in the other methods; every other code gives "".
     */
    public static String getRefundMoneyInfo(int state, String refundMoney) {
        // 退款总金额：¥0.01
        if (Arrays.asList(3001, 3002, 3003, 3004, 3005, 3006, 3007, 3008, 3009, 3010, 3011, 3801, 3802,
                3803, 3804, 3805, 3806, 3807, 3808, 3809, 3810, 3811, 3812, 3813, 3814, 3815, 3816, 3817, 3818, 3819,
                3820, 3821, 3822, 3823, 3824, 3825, 3826, 3827
        ).contains(state)) {
            // Double.parseDouble throws NumberFormatException for text that is not a number and
            // NullPointerException for null, so refundMoney must hold a valid number whenever
            // state is a refunded code.
            return "退款总金额：¥" + Utils.doubleToPlainString(Double.parseDouble(refundMoney));
        }
        return "";
    }

    /**
     * Longer headline for the detail page. The two rejection texts end by introducing a reason,
     * and their codes are exactly those for which getStateDetailSubTitle and topPicShow return
     * true.
     */
    public static String getStateDetailTitle(int state) {
        if (Arrays.asList(2401, 4201, 4202, 2801, 2802, 2803, 3101).contains(state)) {
            return "您已成功发起退款申请，请耐心等待商家处理。";
        } else if (Arrays.asList(2501, 3201).contains(state)) {
            return "您已撤销本次退款申请，退款已关闭，交易将正常进行。";
        } else if (Arrays.asList(
                2502, 2504, 2505, 2506, 3202, 3204, 3205, 3206, 3219, 3220, 3221, 3222, 3223,
                3224, 3225, 3226, 3227
        ).contains(state)) {
            return "您超时未申请平台介入，本次申请关闭";
        } else if (Arrays.asList(
                2503, 2507, 2508, 2509, 3203, 3207, 3208, 3209, 3228, 3229, 3230, 3231, 3232,
                3233, 3234, 3235, 3236
        ).contains(state)) {
            return "平台拒绝了退款申请，拒绝原因如下：";
        } else if (Arrays.asList(
                2601, 2901, 2902, 2903, 3301, 3601, 3602, 3603, 3604, 3605, 3606, 3607, 3608,
                3609, 3610, 3611, 3612
        ).contains(state)) {
            return "商家拒绝了您的退款申请，拒绝原因如下：";
        } else if (Arrays.asList(
                2510,
                3237
        ).contains(state)) {
            return "因您确认收货，本次申请关闭";
        } else if (Arrays.asList(
                2701, 2702, 2703, 2704, 3401, 3402, 3403, 3404, 3405, 3406, 3407, 3408, 3409,
                3410, 3411, 3412, 3413)
                .contains(state)) {
            return "您已经申请了平台介入，平台客服已经开始进行处理，稍后会有平台客服跟您取得联系！";
        } else if (Arrays.asList(
                3001, 3002, 3003, 3004, 3005, 3006, 3007, 3008, 3009, 3010, 3011, 3801, 3802,
                3803, 3804, 3805, 3806, 3807, 3808, 3809, 3810, 3811, 3812, 3813, 3814, 3815, 3816, 3817, 3818, 3819,
                3820, 3821, 3822, 3823, 3824, 3825, 3826, 3827)
                .contains(state)) {
            return "退款预计24小时内原路返回到您的支付账户，请注意查收";
        } else if (Arrays.asList(3210, 3211, 3212, 3213, 3214, 3215, 3216, 3217, 3218).contains(state)) {
            return "您未在规定时间内寄回商品，退款已关闭！";
        } else if (Arrays.asList(3501, 3502, 3503).contains(state)) {
            return "您已成功发起退款申请，请耐心等待商家处理。";
        } else if (Arrays.asList(3901, 3902, 3903, 3904, 3905, 3906, 3907, 3908, 3909).contains(state)) {
            return "您已经把商品退回，等待商家收货。";
        } else if (Arrays.asList(3701, 3702, 3703, 3704, 3705, 3706, 3707, 3708, 3709).contains(state)) {
            return "商家已同意退货申请，请尽早退货。";
        }
        return "";
    }


    /**
     * True for the platform-rejected and merchant-rejected codes, which is the same set that
     * topPicShow checks.
     */
    public static boolean getStateDetailSubTitle(int state) {
        return
                Arrays.asList(
                        2503, 2507, 2508, 2509, 2601, 2901, 2902, 2903, 3203, 3207, 3208, 3209, 3228,
                        3229, 3230, 3231, 3232, 3233, 3234, 3235, 3236, 3301, 3601, 3602, 3603, 3604, 3605, 3606, 3607, 3608,
                        3609, 3610, 3611, 3612
                ).contains(state);
    }

    /**
     * Only merchant-rejected codes get this hint; platform-rejected codes return "", as do all
     * other codes.
     */
    public static String getStateDetailDesc(int state) {
        if (Arrays.asList(
                2601, 2901, 2902, 2903, 3301, 3601, 3602, 3603, 3604, 3605, 3606, 3607, 3608,
                3609, 3610, 3611, 3612
        ).contains(state)) {
            return "您如果对商家的处理结果不满意，可申请平台介入";
        }
        return "";
    }

    /**
     * Gives bullet texts for three waiting groups. 3101 and 3501–3503 get the three return-goods
     * hints, and 3901–3909 get the two hints for after the goods are sent back.
     */
    public static List<String> getStateDetailItems(int state) {
        if (Arrays.asList(2401, 4201, 4202, 2801, 2802, 2803).contains(state)) {
            return Arrays.asList(
                    "商家同意或者超时未处理，系统将退款给您。",
                    "如果商家拒绝，您可以申请平台介入，平台会进行处理");
        }

        if (Arrays.asList(
                3101, 3501, 3502, 3503
        ).contains(state)) {
            return Arrays.asList(
                    "商家同意后，请按照给出的退货地址退货，并请记录退货运单号",
                    "如商家拒绝，您可以申请平台介入，平台会进行处理",
                    "如商家超时未处理，退货申请将达成，请按系统给出的退货地址退货"
            );
        }

        if (Arrays.asList(
                3901, 3902, 3903, 3904, 3905, 3906, 3907, 3908, 3909
        ).contains(state)) {
            return Arrays.asList(
                    "商家收到货后，退款会原路返回到您的支付账户中",
                    "如商家超时未处理，退货申请将达成，系统将把退款原路返回您的支付账户中"
            );
        }

        // Lists from Arrays.asList are fixed-size and Collections.emptyList() is immutable, so a
        // caller must copy the result before adding items.
        return Collections.emptyList();
    }

    /**
     * True for exactly the codes whose getCheckDescriptionText result contains a countdown, so a
     * caller showing the timer must also pass a non-null endTime there.
     */
    public static boolean getShowTimer(int state) {
        if (Arrays.asList(
                2401, 4201, 4202, 2801, 2802, 2803, 3101, 3501, 3502, 3503, 3701, 3702, 3703,
                3704, 3705, 3706, 3707, 3708, 3709
        ).contains(state)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same code set as getStateDetailSubTitle: the platform-rejected and merchant-rejected codes.
     */
    public static boolean topPicShow(int state) {
        if (Arrays.asList(
                2503, 2507, 2508, 2509, 2601, 2901, 2902, 2903, 3203, 3207, 3208, 3209, 3228,
                3229, 3230, 3231, 3232, 3233, 3234, 3235, 3236, 3301, 3601, 3602, 3603, 3604, 3605, 3606, 3607, 3608,
                3609, 3610, 3611, 3612
        ).contains(state)) {
            return true;
        }
        return false;
    }

    /**
     * Order label for the detail view. Each band is an open interval, so boundary values such as
     * 1100, 1200 or 1700 match no band and give "未知". The 1300s and the 1400s share one text.
     */
    public static String getDetailStateName(int state) {
        if (state > 1000 && state < 1100) {
            return "待付款";
        } else if (state > 1100 && state < 1200) {
            return "已取消";
        } else if (state > 1200 && state < 1300) {
            return "等待商家发货";
        } else if (state > 1300 && state < 1400) {
            return "商家已发货";
        } else if (state > 1400 && state < 1500) {
            return "商家已发货";
        } else if (state > 1500 && state < 1600) {
            return "已完成";
        } else if (state > 1600 && state < 1700) {
            return "已关闭";
        }
        return "未知";
    }

    /**
     * Uses the same bands as getDetailStateName but shorter list texts; for example, 1250 gives
     * "待发货" here but "等待商家发货" there.
     */
    public static String getStateName(int state) {
        if (state > 1000 && state < 1100) {
            return "待付款";
        } else if (state > 1100 && state < 1200) {
            return "已取消";
        } else if (state > 1200 && state < 1300) {
            return "待发货";
        } else if (state > 1300 && state < 1400) {
            return "待收货";
        } else if (state > 1400 && state < 1500) {
            return "待收货";
        } else if (state > 1500 && state < 1600) {
            return "已完成";
        } else if (state > 1600 && state < 1700) {
            return "已关闭";
        }
        return "未知";
    }

    /**
     * Maps the same bands to type numbers: 1050 gives 1, 1150 gives 4, 1250 gives 2, 1350 and 1450
     * give 3, 1550 gives 5, and 1650 gives 6.
     */
    public static int getStateType(int state) {
        if (state > 1000 && state < 1100) {
            return 1;
        } else if (state > 1100 && state < 1200) {
            return 4;
        } else if (state > 1200 && state < 1300) {
            return 2;
        } else if (state > 1300 && state < 1400) {
            return 3;
        } else if (state > 1400 && state < 1500) {
            return 3;
        } else if (state > 1500 && state < 1600) {
            return 5;
        } else if (state > 1600 && state < 1700) {
            return 6;
        }
        // Returned for codes outside every band, including band edges such as 1300.
        return -1;
    }


}
