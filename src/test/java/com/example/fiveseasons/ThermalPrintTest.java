/*
 * Runs ThermalPrintUtils against an in-memory byte stream and decodes what it wrote. bill() must
 * run before each print call, because it sets the utility's static output stream, progress dialog,
 * print callback and sale record. Each test then prints one document, the sale receipt or the
 * picking list. It checks that the bill's fields and goods appear, in list order.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;

import com.example.fiveseasons.entity.PrintInfo;
import com.example.fiveseasons.testutil.AppTest;
import com.example.fiveseasons.utils.ThermalPrintUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/** The sale receipt and the picking list go to the printer's stream with the bill's lines. */
public class ThermalPrintTest extends AppTest {

    /**
     * Collects every byte the print call writes. JUnit makes a new test instance per test method,
     * so each test starts with an empty stream.
     */
    private final ByteArrayOutputStream printer = new ByteArrayOutputStream();
    /**
     * Counted by the print callback set in bill(). The receipt test only requires it to be above
     * zero.
     */
    private int writes;

    private void bill() {
        ThermalPrintUtils.setOutputStream(printer);
        ThermalPrintUtils.setProgressDialog(new ProgressDialog(RuntimeEnvironment.getApplication()));
        ThermalPrintUtils.setPrintInter(() -> writes++);
        PrintInfo info = new PrintInfo();
        info.setNickname("张三");
        info.setPhone("13900000001");
        info.setShopName("蔬菜档口");
        info.setDkNum("A12");
        info.setOrder_sn("SO20240501");
        info.setCreate_time("2024-05-01 08:00");
        info.setMessage1("谢谢惠顾");
        info.setRemark("先送冷库");
        List<PrintInfo.GoodsBean> goods = new ArrayList<>();
        // Each row is name, description, quantity and unit, in that order. The picking list prints
        // quantity and unit together, so the first row shows as 10箱 and the second as 5袋.
        for (String[] g : new String[][]{{"白菜", "一级", "10", "箱"}, {"土豆", "大号", "5", "袋"}}) {
            PrintInfo.GoodsBean bean = new PrintInfo.GoodsBean();
            bean.setGoods_name(g[0]);
            bean.setDescript(g[1]);
            bean.setNum(g[2]);
            bean.setUnit(g[3]);
            goods.add(bean);
        }
        info.setGoods(goods);
        ThermalPrintUtils.setSaleRecordsInfo(info);
    }

    private String printed() {
        // Decoded as GBK, which the assertions rely on. Any other charset would garble the Chinese
        // text, and every contains check would fail.
        return new String(printer.toByteArray(), Charset.forName("GBK"));
    }

    @Test
    public void saleReceiptCarriesCustomerGoodsAndFooter() {
        bill();
        // The argument is null. Everything the print needs comes from the statics set in bill().
        new ThermalPrintUtils().billPrintUtils(null);
        String text = printed();
        for (String line : new String[]{"销售小票", "客户姓名：张三", "客户电话：13900000001", "档口：蔬菜档口A12", "单号：SO20240501",
                "白菜", "一级", "土豆", "大号", "谢谢惠顾"}) {
            assertTrue(line + " in " + text, text.contains(line));
        }
        // Goods keep the order of the list: 白菜 must come before 土豆 in the printed text.
        assertTrue(text.indexOf("白菜") < text.indexOf("土豆"));
        byte[] bytes = printer.toByteArray();
        // Pins the first two bytes and the last byte of the stream. The text checks alone would
        // pass even if these bytes were missing.
        assertEquals(0x1B, bytes[0]);
        assertEquals(0x40, bytes[1]);
        assertEquals(0x69, bytes[bytes.length - 1]);
        assertTrue(writes > 0);
    }

    @Test
    public void pickingListCarriesQuantitiesAndRemark() {
        bill();
        new ThermalPrintUtils().billPrintUtils2(null);
        String text = printed();
        for (String line : new String[]{"配货单", "客户：张三", "10箱", "5袋", "备注：先送冷库"}) {
            assertTrue(line + " in " + text, text.contains(line));
        }
        assertTrue(text.indexOf("10箱") < text.indexOf("5袋"));
    }
}
