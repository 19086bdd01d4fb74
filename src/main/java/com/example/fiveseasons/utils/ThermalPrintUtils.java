/*
 * Builds sales-receipt and pick-list printouts and sends them to a thermal printer through one
 * shared static OutputStream. Callers must first set the stream, progress dialog, print callback
 * and PrintInfo through the static setters, because every print path reads those fields directly.
 * Raw command arrays go out through selectCommand. Text is laid out into fixed-width columns by
 * the printTwoData to printFiveData helpers, measured in GB2312 bytes, and sent through printText.
 * The two receipt methods interleave these calls and re-send alignment, spacing and font after
 * each reset.
 */
package com.example.fiveseasons.utils;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.example.fiveseasons.entity.PrintInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * 热敏打印机  打印工具类
 */
public class ThermalPrintUtils{
    /**
     * Single control bytes; ESC, FS and GS are the ones the command arrays below are assembled
     * from, and each array is written unchanged by selectCommand.
     */
    public static final byte HT = 0x9;
    public static final byte LF = 0x0A;
    public static final byte CR = 0x0D;
    public static final byte ESC = 0x1B;


    public static final byte FS = 0x1C;
    public static final byte GS = 0x1D;
    public static final byte US = 0x1F;
    public static final byte DLE = 0x10;
    public static final byte EOT = 0x04;
    public static final byte CAN = 0x18;

    public static final byte CLR = 0x0C;
    // 字符长度限制
    private static final int FIVE_ROW_MAX_LENGTH = 9;
    /**
     * Byte budgets used by printThreeData: the middle text starts 21 minus half its width from the
     * left, so it stays centred on byte 21 whatever the left text's width.
     */
    private static final int LEFT_LENGTH = 21;

    private static final int RIGHT_LENGTH = 21;
    /**
     * Shared printer state. Because it is static, every call prints to the same stream with the
     * same dialog and callback until a setter replaces them. A null here surfaces as a
     * NullPointerException, which printText and selectCommand do not catch, since both catch only
     * IOException.
     */
    private static OutputStream outputStream;
    private static ProgressDialog mProgressDialog;
    private static PrintInter mPrintInter;
    private static final int LEFT_TEXT_MAX_LENGTH = 5;
    /**
     * Byte width of one row as laid out by printTwoData.
     */
    private static final int LINE_BYTE_SIZE = 45;
    /**
     * Order data read by both receipt methods; it must be set via setSaleRecordsInfo before either
     * of them runs.
     */
    private static PrintInfo mPrintInfo;

    public static void setOutputStream(OutputStream outputStream1) {
        outputStream=outputStream1;
    }
    public static void setProgressDialog(ProgressDialog progressDialog) {
        mProgressDialog = progressDialog;
    }
    public static void setPrintInter(PrintInter mPrintInter1) {
        mPrintInter = mPrintInter1;
    }

    public static void setSaleRecordsInfo(PrintInfo mPrintInfo1){
        mPrintInfo =mPrintInfo1;
    }
    /**
     * Text is sent as GBK, so each Chinese character goes out as two bytes. After every successful
     * write the dialog is dismissed and printInter() is called. A full receipt therefore triggers
     * the callback once per printText call. On IOException the dialog is dismissed too, but the
     * callback is not called.
     */
    public static void printText(String text) {
        try {
            byte[] data = text.getBytes("gbk");
            outputStream.write(data, 0, data.length);
            outputStream.flush();
            mProgressDialog.dismiss();
            mPrintInter.printInter();
        } catch (IOException e) {
            e.printStackTrace();
            mProgressDialog.dismiss();
        }

    }
    // 复位打印机
    public static final byte[] RESET = {ESC, 0x40};

    //设置左对齐
    public static final byte[] ALIGN_LEFT = {ESC, 0x61, 0x00};
    // 居中对齐
    public static final byte[] ALIGN_CENTER = {ESC, 0x61, 0x01};
    // 选择加粗模式
    public static final byte[] BOLD = {ESC, 0x45, 0x01};
    // 取消加粗模式
    public static final byte[] BOLD_CANCEL = {ESC, 0x45, 0x00};
    // 字体设置 1倍
    public static final byte[] FS_FONT_ALIGN = {FS, 0x21, 1, ESC, 0x21, 1};
    // 字体设置 2倍
    public static final byte[] FS_FONT_ALIGN_DOUBLE = {FS, 0x21, 4, ESC, 0x21, 4};
    // 字体设置 2倍
    public static final byte[] FS_FONT_VERTICAL_DOUBLE = {FS, 0x21, 8, ESC, 0x21, 8, GS, 0x21, 1};
    // 字体设置 2倍
    public static final byte[] FS_FONT_DOUBLE = {FS, 0x21, 12, ESC, 0x21, 0x30};
    // 放大一倍
    public static final byte[] DOUBLE_HEIGHT_WIDTH = {GS, 0x21, 0x11};
    // 正常字体大小
    public static final byte[] NORMAL = {GS, 0x21, 0};
    // 默认行间距
    public static final byte[] LINE_SPACING_DEFAULT = {ESC, 0x32};
    // 设置行间距 ESC 3 n
    public static final byte[] LINE_SPACING = {ESC, 0x33, 0x60};
    // 设置列间距 ESC （SP） n
    public static final byte[] COLUMN_SPACING = {ESC, 0x20, 0x25};
    // 取消列间距
    public static final byte[] COLUMN_SPACING_CANCEL = {ESC, 0x20, 0x00};
    // 选择切刀模式并且切纸
    public static final byte[] CUT_PAPER = {ESC, 0x69};


    /**
     * Writes a raw command array and flushes it. Unlike printText, it neither dismisses the dialog
     * nor calls the callback. An IOException is only logged, so a receipt carries on with its next
     * command.
     */
    public static void selectCommand(byte[] command) {
        try {
            outputStream.write(command);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /***
     * 左右双列打印，商品名称，商品售价如下：
     * 苹果                                    0.5
     * 白菜                                    2.5
     *
     * @param leftText 左列文字
     * @param rightText 右列文字
     * @return 返回一个左右行排列的数据
     */
    public static String printTwoData(String leftText, String rightText) {
        StringBuilder sb = new StringBuilder();
        // Widths are GB2312 byte counts, so each Chinese character counts 2 and each ASCII
        // character 1; this matches the two bytes per character that printText sends.
        int leftTextLength = getBytesLength(leftText);
        int rightTextLength = getBytesLength(rightText);
        sb.append(leftText);

        // 计算两侧文字中间的空格
        int marginBetweenMiddleAndRight = LINE_BYTE_SIZE - leftTextLength - rightTextLength;

        // Example: 苹果 (4 bytes) and 0.5 (3 bytes) give 45 - 4 - 3 = 38 spaces. One is removed
        // below, so the row is 44 bytes. A negative margin adds no padding, and the texts are
        // simply joined.
        for (int i = 0; i < marginBetweenMiddleAndRight; i++) {
            sb.append(" ");
        }
        // When the two texts already reach 45 bytes no space is added, and nothing is deleted.
        if (marginBetweenMiddleAndRight > 0) {
            // Drops one padding space, so the right text ends one byte short of the 45-byte width.
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append(rightText);
        return sb.toString();
    }

    /***
     * 三列商品名称，销售数量，实配数量如下：
     *                              *123*
     * 贵族宾利                   -         1
     *
     * @param leftText 左边文字
     * @param middleText 中间文字
     * @param rightText 右边文字
     * @return 返回一个左中右排列的数据
     */
    public static String printThreeData(String leftText, String middleText, String rightText) {
        StringBuilder sb = new StringBuilder();
        int leftTextLength = getBytesLength(leftText);
        int middleTextLength = getBytesLength(middleText);
        int rightTextLength = getBytesLength(rightText);

        sb.append(leftText);
        // 计算第一个间距
        int marginBetweenLeftAndMiddle = LEFT_LENGTH - leftTextLength - middleTextLength / 2;

        // Example header: 货名, 订单 and 实配 are 4 bytes each, so this margin is 21 - 4 - 2 = 15
        // spaces. A left text wider than 21 minus half the middle width gives a negative margin
        // and no padding.
        for (int i = 0; i < marginBetweenLeftAndMiddle; i++) {
            sb.append(" ");
        }
        sb.append(middleText);

        // 计算第二个间距  21是固定长度，这样打印的出来的效果才会一直对齐
        int marginBetweenMiddleAndRight = RIGHT_LENGTH - middleTextLength / 2 - rightTextLength;

        // For the header this is 21 - 2 - 4 = 15 spaces, and the next line removes one of them.
        // That leaves a 41-byte row of 4 + 15 + 4 + 14 + 4.
        for (int i = 0; i < marginBetweenMiddleAndRight; i++) {
            sb.append(" ");
        }
        sb.delete(sb.length() - 1, sb.length()).append(rightText);
        return sb.toString();
    }

    /***
     * 四列排列打印 日期 时间 模式 金额如下
     *       2019/03/04   13:18:00   微信   4.5
     * @param text_1 第一列
     * @param text_2 第二列
     * @param text_3 第三列
     * @param text_4 第4列
     * @return 返回一个4列排列的数据
     */
    public static String printFourData(String text_1, String text_2, String text_3, String text_4) {
        // Each of the four columns gets a 12-byte cell, with (12 - length) / 2 spaces on both
        // sides. Integer division drops a byte when the leftover is odd: 微信 (4 bytes) fills 4 + 4
        // + 4 = 12, but 4.5 (3 bytes) fills only 4 + 3 + 4 = 11, which shifts later columns left
        // by one. A text of 12 bytes or more gets no padding.
        int word = 12;
        StringBuilder sb = new StringBuilder();
        int text_1Length = getBytesLength(text_1);
        int text_2_Length = getBytesLength(text_2);
        int text_3_Length = getBytesLength(text_3);
        int text_4_Length = getBytesLength(text_4);

        int bt_1 = word - text_1Length;
        for (int i = 0; i < bt_1 / 2; i++) {
            sb.append(" ");
        }
        sb.append(text_1);
        for (int i = 0; i < bt_1 / 2; i++) {
            sb.append(" ");
        }
        int bt_2 = word - text_2_Length;
        for (int i = 0; i < bt_2 / 2; i++) {
            sb.append(" ");
        }
        sb.append(text_2);
        for (int i = 0; i < bt_2 / 2; i++) {
            sb.append(" ");
        }
        int bt_3 = word - text_3_Length;
        for (int i = 0; i < bt_3 / 2; i++) {
            sb.append(" ");
        }
        sb.append(text_3);
        for (int i = 0; i < bt_3 / 2; i++) {
            sb.append(" ");
        }
        int bt_4 = word - text_4_Length;
        for (int i = 0; i < bt_4 / 2; i++) {
            sb.append(" ");
        }
        sb.append(text_4);
        for (int i = 0; i < bt_4 / 2; i++) {
            sb.append(" ");
        }
        return sb.toString();
    }

    /***
     * 五列商品打印，商品名称，商品数量    单价     金额       件数
     *
     *   气垫鞋                1                    299        299      5
     *
     * @param text_goods 商品名称
     * @param text_num 商品数量
     * @param text_price 商品单价
     * @param text_sum_price 商品总价
     * @param text_type 件数
     * @return 返回左右排列的数据
     */
    public static String printFiveData(String text_goods, String text_num, String text_price, String text_sum_price, String text_type) {
        StringBuilder sb = new StringBuilder();
        // Fixed column widths in bytes. Each text is left-aligned and padded to its width, with
        // one extra space before the last column, so a row is 44 bytes when nothing overflows. A
        // text at or over its width gets no padding and pushes the later columns right.
        int goods = 10, num = 8, price = 10, sum_price = 7, type = 8;
        int text_goods_Length = getBytesLength(text_goods);
        int text_num_Length = getBytesLength(text_num);
        int text_price_Length = getBytesLength(text_price);
        int text_sum_price_Length = getBytesLength(text_sum_price);
        int text_type_Length = getBytesLength(text_type);

        // Example header: 货名 is 4 bytes, so 6 spaces follow it. The receipt rows pass only a name,
        // so the four empty columns add 8 + 10 + 7 + 1 + 8 = 34 trailing spaces.
        int bt_1 = goods - text_goods_Length;

        sb.append(text_goods);
        for (int i = 0; i < bt_1; i++) {
            sb.append(" ");
        }

        int bt_2 = num - text_num_Length;
        sb.append(text_num);
        for (int i = 0; i < bt_2; i++) {
            sb.append(" ");
        }
        int bt_3 = price - text_price_Length;
        sb.append(text_price);
        for (int i = 0; i < bt_3; i++) {
            sb.append(" ");
        }
        int bt_4 = sum_price - text_sum_price_Length;
        sb.append(text_sum_price);
        for (int i = 0; i < bt_4; i++) {
            sb.append(" ");
        }
        sb.append(" ");
        int bt_5 = type - text_type_Length;
        sb.append(text_type);
        for (int i = 0; i < bt_5; i++) {
            sb.append(" ");
        }
        return sb.toString();
    }

    /***
     * 获取文字的byte数组长度
     * @param text 文字
     * @return 返回文字的byte数组长度
     */
    private static int getBytesLength(String text) {
        // Counts bytes in GB2312, where a Chinese character is 2 bytes and an ASCII character 1,
        // so 苹果 measures 4. A null text throws NullPointerException.
        return text.getBytes(Charset.forName("GB2312")).length;
    }

    /**
     * 打印横线分割线
     */
    public static void printLine(ThermalPrintUtils billPrintUtils) {
        // Resets first, then centres and applies the custom line spacing, so font or bold settings
        // sent earlier do not carry into the rule. Callers re-send their own formatting
        // afterwards.
        selectCommand(RESET);
        selectCommand(ALIGN_CENTER);
        selectCommand(LINE_SPACING);
        printText("-------------------------------------------\n");
    }

    /**
     * 打印星号分割线
     */
    public static void printLine2(ThermalPrintUtils billPrintUtils) {
        // Same command sequence as printLine, but the rule is a row of asterisks.
        selectCommand(RESET);
        selectCommand(ALIGN_CENTER);
        selectCommand(LINE_SPACING);
        printText("********************************************\n");
    }

    /**
     * 打印小票
     */
    public void billPrintUtils(ThermalPrintUtils billPrintUtils) {
        // 初始化
        selectCommand(RESET);
        // 设置标题字体大小
        selectCommand(FS_FONT_DOUBLE);
        //标题居中
        selectCommand(ALIGN_CENTER);
        printText("销售小票\n\n");   //标题
        //设置字体大小为正常大小
        selectCommand(RESET);
        //左对齐
        selectCommand(ALIGN_LEFT);
        //设置打印内容的行间距
        selectCommand(LINE_SPACING_DEFAULT);
        // The taller font covers only the customer name line; the reset that follows clears it,
        // and the remaining header lines print bold.
        selectCommand(FS_FONT_VERTICAL_DOUBLE);
        selectCommand(BOLD_CANCEL);
        //打印内容
        printText("  客户姓名：" + mPrintInfo.getNickname() + "\n");

        selectCommand(RESET);
        selectCommand(BOLD);
        //左对齐
        selectCommand(ALIGN_LEFT);
        //设置打印内容的行间距
        selectCommand(LINE_SPACING_DEFAULT);
        printText("  客户电话：" + mPrintInfo.getPhone() + "\n");
        // Shop name and stall number are concatenated with no separator.
        printText("  档口：" + mPrintInfo.getShopName()+mPrintInfo.getDkNum() + "\n");
        printText("  单号：" + mPrintInfo.getOrder_sn() + "\n");
        printText("  时间：" + mPrintInfo.getCreate_time() + "\n");
        printLine2(billPrintUtils);

        // 初始化
        selectCommand(RESET);
        // 居中
        selectCommand(ALIGN_CENTER);
        // 设置正文行间距
        selectCommand(LINE_SPACING_DEFAULT);
        printText(printFiveData("货名", "数量", "单价", "小计","   件数") + "\n");
        // One block per goods item: the name in the taller font, then the description at normal
        // size, each in the first column of a five-column row.
        for (int i = 0; i < mPrintInfo.getGoods().size(); i++) {
            // 初始化
            selectCommand(RESET);
            // 居中
            selectCommand(ALIGN_CENTER);
            // 设置正文行间距
            selectCommand(LINE_SPACING_DEFAULT);
            selectCommand(FS_FONT_VERTICAL_DOUBLE);
            selectCommand(BOLD_CANCEL);
            printText(printFiveData(mPrintInfo.getGoods().get(i).getGoods_name(),"","","","") + "\n");
            // 初始化
            selectCommand(RESET);
            // 居中
            selectCommand(ALIGN_CENTER);
            // 设置正文行间距
            selectCommand(LINE_SPACING_DEFAULT);
            selectCommand(BOLD_CANCEL);
            printText(printFiveData(mPrintInfo.getGoods().get(i).getDescript(),"", "", "","") + "\n");
            // A dashed separator goes between items but not after the last; the printLine call
            // after the loop draws the closing rule.
            if (i<mPrintInfo.getGoods().size()-1){
                printText("-------------------------------------------\n");
            }
        }
        // 分割线
        printLine(billPrintUtils);
        //初始化
        selectCommand(RESET);
        // ALIGN_CENTER is sent after ALIGN_LEFT, so the total line prints centred in the doubled
        // font.
        selectCommand(FS_FONT_DOUBLE);
        selectCommand(ALIGN_LEFT);
        // 居中
        selectCommand(ALIGN_CENTER);
        printText("      合计：" + "\n\n");
        // 分割线
        printLine2(billPrintUtils);
        // 初始化
        selectCommand(RESET);
        // 居中
        selectCommand(ALIGN_CENTER);
        // Each footer message prints only when it is neither null nor empty, which is what
        // TextUtils.isEmpty checks.
        if (!TextUtils.isEmpty(mPrintInfo.getMessage1())){
            printText(mPrintInfo.getMessage1() + "\n");
        }
        if (!TextUtils.isEmpty(mPrintInfo.getMessage2())){
            printText(mPrintInfo.getMessage2() + "\n");
        }
        if (!TextUtils.isEmpty(mPrintInfo.getMessage3())){
            printText(mPrintInfo.getMessage3() + "\n");
        }
        // Blank lines feed paper past the printed text before CUT_PAPER is sent.
        printText("\n\n\n\n\n");
        selectCommand(CUT_PAPER);
    }

    /**
     * 打印配货单小票
     */
    public void billPrintUtils2(ThermalPrintUtils billPrintUtils) {
        // 初始化
        selectCommand(RESET);
        // 设置标题字体大小
        selectCommand(FS_FONT_DOUBLE);
        //标题居中
        selectCommand(ALIGN_CENTER);
        printText("配货单 \n\n");   //标题
        // Unlike the sales receipt, a dashed rule follows the title, and only the customer line
        // uses the taller font.
        printLine(billPrintUtils);
        //设置字体大小为正常大小
        selectCommand(RESET);
        //左对齐
        selectCommand(ALIGN_LEFT);
        //设置打印内容的行间距
        selectCommand(LINE_SPACING_DEFAULT);
        selectCommand(FS_FONT_VERTICAL_DOUBLE);
        selectCommand(BOLD_CANCEL);
        //打印内容
        printText("  客户：" + mPrintInfo.getNickname() + "\n");

        selectCommand(RESET);
        selectCommand(BOLD);
        //左对齐
        selectCommand(ALIGN_LEFT);
        //设置打印内容的行间距
        selectCommand(LINE_SPACING_DEFAULT);
        printText("  档口：" + mPrintInfo.getShopName()+mPrintInfo.getDkNum() + "\n");
        printText("  单号：" + mPrintInfo.getOrder_sn() + "\n");
        printText("  时间：" + mPrintInfo.getCreate_time() + "\n");
        printLine(billPrintUtils);

        // 初始化
        selectCommand(RESET);
        // 居中
        selectCommand(ALIGN_CENTER);
        // 设置正文行间距
        selectCommand(LINE_SPACING);
        // The header row uses the custom LINE_SPACING, while the item rows below switch back to
        // the default spacing.
        printText(printThreeData("货名","订单","实配") + "\n");
        for (int i = 0; i < mPrintInfo.getGoods().size(); i++) {
            // 初始化
            selectCommand(RESET);
            // 居中
            selectCommand(ALIGN_CENTER);
            // 设置正文行间距
            selectCommand(LINE_SPACING_DEFAULT);
            selectCommand(FS_FONT_VERTICAL_DOUBLE);
            selectCommand(BOLD_CANCEL);
            // Quantity and unit are concatenated into the middle column and the right column is
            // empty. The second margin is therefore 21 minus half the middle width, less the one
            // space printThreeData removes.
            printText(printThreeData(mPrintInfo.getGoods().get(i).getGoods_name(), mPrintInfo.getGoods().get(i).getNum()+mPrintInfo.getGoods().get(i).getUnit(), "")+ "\n");
            // 初始化
            selectCommand(RESET);
            // 居中
            selectCommand(ALIGN_CENTER);
            // 设置正文行间距
            selectCommand(LINE_SPACING_DEFAULT);
            selectCommand(BOLD_CANCEL);
            // The description fills the left column with empty middle and right texts, so it is
            // followed by 21 minus its width spaces, then 20 more.
            printText(printThreeData(mPrintInfo.getGoods().get(i).getDescript(),"", "")+ "\n");
            if (i<mPrintInfo.getGoods().size()-1){
                printText("-------------------------------------------\n");
            }
        }
        // 分割线
        printLine(billPrintUtils);
        //初始化
        selectCommand(RESET);
        selectCommand(FS_FONT_DOUBLE);
        selectCommand(ALIGN_LEFT);
        // 设置行间距
        selectCommand(LINE_SPACING);
        // The remark prints in the doubled font, left aligned, with the custom line spacing.
        printText("  备注："+mPrintInfo.getRemark()+"\n\n");
        printText("\n\n\n\n\n");
        selectCommand(CUT_PAPER);
    }

    /**
     * Callback that printText runs after each successful write.
     */
    public interface PrintInter{
        void printInter();
    }


}
