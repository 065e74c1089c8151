/*
 * Unit checks of small app classes on a bare Application, with no backend. The spreadsheet test
 * writes a real .xls file and then reads its bytes back by hand. It finds the "Workbook" stream
 * through the file's directory, walks that stream's records to the sheet, and collects every text
 * cell as "row:col:text". The other tests check how the payment result classes read a map, that
 * the bundled province list loads, and which fields make two AreaEntity objects equal.
 */
package com.garvenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garvenex.bean.AreaEntity;
import com.garvenex.city.CityParseHelper;
import com.garvenex.city.ProvinceBean;
import com.garvenex.excel.ExcelHelp;
import com.garvenex.excel.SupplyCollectionExcelTemp;
import com.garvenex.pay.AuthResult;
import com.garvenex.pay.PayResult;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rules of the small own classes: the .xls writer, the Alipay result maps, the bundled province
 * list and area equality.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class MiscClassesTest {

    @Test
    public void excelHelpWritesXlsWithTitleHeaderAndRows() throws Exception {
        File file = File.createTempFile("supply", ".xls");
        SupplyCollectionExcelTemp temp = new SupplyCollectionExcelTemp();
        ExcelHelp help = new ExcelHelp();
        help.setFilePath(file.getPath());
        // initExcel comes after setFilePath and writes the title row and the header row before any
        // data row.
        help.initExcel(temp.sheetTitle, temp.sheetName, temp.sheetHeader);
        // A null cell is written as no cell at all, so this row gives three text cells and "30"
        // still sits in column 3.
        List<List<String>> rows = Collections.singletonList(Arrays.asList("1", "张三", null, "30"));
        assertEquals(file.getPath(), help.writeObjListToExcel(rows));

        byte[] data = Files.readAllBytes(file.toPath());
        ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // The file must begin with the fixed eight-byte signature of the compound document format,
        // read here as one little-endian long.
        assertEquals(0xE11AB1A1E011CFD0L, buf.getLong(0));
        // Blocks are 512 bytes and the 512-byte header is not counted as a block, so block n
        // starts at 512*(1+n); block 0 is at 512. The int at offset 48 is read as the directory's
        // first block.
        int dir = 512 * (1 + buf.getInt(48));
        // Directory entries are 128 bytes each, and the second entry's 16-byte name field must
        // hold the 8 UTF-16LE characters "Workbook".
        assertEquals("Workbook", new String(data, dir + 128, 16, Charset.forName("UTF-16LE")));
        // The int 116 bytes into that entry gives the stream's first block, located by the same
        // 512*(1+n) rule.
        int stream = 512 * (1 + buf.getInt(dir + 128 + 116));
        // Walk the globals to BOUNDSHEET, then the sheet it points at, collecting LABEL cells.
        int pos = stream;
        while (buf.getShort(pos) != 0x0085) {
            // Each record is a 2-byte type, then a 2-byte body length, then the body, so the next
            // record starts 4 + length bytes on.
            pos += 4 + buf.getShort(pos + 2);
        }
        // The record found holds, in its bytes 4 to 7, the sheet's offset from the start of the
        // stream.
        pos = stream + buf.getInt(pos + 4);
        assertEquals(0x0809, buf.getShort(pos));
        assertEquals(0x0010, buf.getShort(pos + 6));
        List<String> cells = new ArrayList<>();
        // Records are read until the one of type 0x000A; only records of type 0x0204 are kept as
        // text cells.
        while (buf.getShort(pos) != 0x000A) {
            if (buf.getShort(pos) == 0x0204) {
                // In a text cell the row is at +4, the column at +6 and the character count at
                // +10. One byte is skipped and the text is read from +13 at two bytes per
                // character, so 2 characters take 4 bytes.
                int row = buf.getShort(pos + 4), col = buf.getShort(pos + 6), cch = buf.getShort(pos + 10);
                cells.add(row + ":" + col + ":" + new String(data, pos + 13, cch * 2, Charset.forName("UTF-16LE")));
            }
            pos += 4 + buf.getShort(pos + 2);
        }
        assertTrue(cells.contains("0:0:" + temp.sheetTitle));
        assertTrue(cells.contains("1:16:店长手机号"));
        assertTrue(cells.contains("2:1:张三"));
        assertTrue(cells.contains("2:3:30"));
        // Expects one title cell, one cell per header column, and the three non-null data cells.
        assertEquals(1 + temp.sheetHeader.length + 3, cells.size());
    }

    @Test
    public void excelHelpWithoutFilePathWritesNothing() {
        // With no file path set, writeObjListToExcel returns null, even for an empty list.
        assertNull(new ExcelHelp().writeObjListToExcel(new ArrayList<List<String>>()));
    }

    @Test
    public void alipayResultsAreReadFromTheMap() {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", "9000");
        map.put("result", "success=\"true\"&result_code=\"200\"&auth_code=\"A1\"");
        PayResult payResult = new PayResult(map);
        assertEquals("9000", payResult.getResultStatus());
        assertEquals(map.get("result"), payResult.getResult());
        // With true the quoted values lose their quotes, so result_code "200" reads as 200; with
        // false the quotes stay.
        assertEquals("200", new AuthResult(map, true).getResultCode());
        assertEquals("\"200\"", new AuthResult(map, false).getResultCode());
        // A null map gives null fields rather than an exception.
        assertNull(new PayResult(null).getResultStatus());
    }

    @Test
    public void provincesComeFromTheBundledList() {
        CityParseHelper helper = new CityParseHelper();
        // Reads the bundled list through the application's context; the count and the first names
        // are fixed by that file.
        helper.initData(RuntimeEnvironment.getApplication());
        List<ProvinceBean> provinces = helper.getProvinceBeanArrayList();
        assertEquals(27, provinces.size());
        assertEquals("河北省", provinces.get(0).getName());
        assertEquals("石家庄市", provinces.get(0).getCityList().get(0).getName());
    }

    @Test
    public void areasAreEqualByNameLevelAndKey() {
        HashSet<AreaEntity> set = new HashSet<>();
        set.add(new AreaEntity("成都市", "city", "四川省"));
        AreaEntity same = new AreaEntity("成都市", "city", "四川省");
        // isSelect differs, yet the object counts as the same area and is not added again; a
        // different level makes a second entry, so the set holds 2.
        same.isSelect = true;
        set.add(same);
        set.add(new AreaEntity("成都市", "district", "四川省"));
        assertEquals(2, set.size());
    }
}
