/*
 * Builds an .xls file entirely in memory. setFilePath and initExcel store the target path and
 * sheet layout. writeObjListToExcel then puts the title and header rows in front of the data,
 * workbook encodes every row as BIFF records, and compoundFile wraps that byte stream in the
 * container, which is written in one call. Every record goes through record, which frames a
 * payload buffer with its type and length. Input too large for the format makes either stage throw
 * IOException, which writeObjListToExcel turns into a null result.
 */
package com.garvenex.excel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Writes one sheet as an Excel 97 .xls file (a BIFF8 "Workbook" stream in an OLE2 compound file),
 * with no library. Row 0 is the title merged across the header, row 1 the header, then the data;
 * every cell is text.
 */
public class ExcelHelp {

    /**
     * All text is stored as UTF-16LE, so each char takes two bytes and a character count equals
     * the byte length divided by two.
     */
    private static final Charset UTF16 = Charset.forName("UTF-16LE");
    private String filePath;
    private String sheetTitle;
    private String sheetName;
    private String[] sheetHeader;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void initExcel(String sheetTitle, String sheetName, String[] sheetHeader) {
        this.sheetTitle = sheetTitle;
        this.sheetName = sheetName;
        this.sheetHeader = sheetHeader;
    }

    /**
     * Returns the written file's path, or null when no file path was set or writing failed.
     */
    public String writeObjListToExcel(List<List<String>> rows) {
        if (filePath == null) {
            return null;
        }
        List<List<String>> table = new ArrayList<>();
        // A null title becomes a null cell, which workbook skips, leaving row 0 blank.
        table.add(Collections.singletonList(sheetTitle));
        table.add(sheetHeader == null ? Collections.<String>emptyList() : Arrays.asList(sheetHeader));
        table.addAll(rows);
        try {
            // Opening the stream replaces any existing file at this path.
            FileOutputStream out = new FileOutputStream(filePath);
            try {
                out.write(compoundFile(workbook(table)));
            } finally {
                out.close();
            }
            return filePath;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // BIFF8 工作簿流：全局区（字体、格式、工作表目录）+ 一个工作表
    private byte[] workbook(List<List<String>> table) throws IOException {
        // The column count is the widest of the header and every row, never below 1. For example,
        // 17 header cells and an 18-cell data row give 18.
        int cols = sheetHeader == null ? 1 : Math.max(1, sheetHeader.length);
        for (List<String> row : table) {
            cols = Math.max(cols, row.size());
        }
        // Row and column numbers are later written as 16-bit fields, hence these limits. The count
        // includes the title and header rows.
        if (table.size() > 65536 || cols > 256) {
            throw new IOException("too many rows or columns for .xls");
        }
        ByteBuffer globals = le(4096);
        record(globals, 0x0809, bof(0x0005));
        record(globals, 0x0042, le(2).putShort((short) 1200)); // CODEPAGE UTF-16
        record(globals, 0x003D, le(18).putInt(0).putShort((short) 0x4000).putShort((short) 0x2000)
                .putShort((short) 0x0038).putShort((short) 0).putShort((short) 0).putShort((short) 1).putShort((short) 600));
        for (int i = 0; i < 4; i++) { // FONT 0-3 (index 4 does not exist in BIFF)
            byte[] name = "宋体".getBytes(UTF16);
            record(globals, 0x0031, le(16 + name.length).putShort((short) 220).putShort((short) 0).putShort((short) 0x7FFF)
                    .putShort((short) 400).putShort((short) 0).put((byte) 0).put((byte) 0).put((byte) 134).put((byte) 0)
                    .put((byte) 2).put((byte) 1).put(name));
        }
        for (int i = 0; i < 16; i++) { // XF 0-14 style records, 15 the cell format every cell uses
            short flags = (short) (i < 15 ? 0xFFF5 : 0x0001);
            record(globals, 0x00E0, le(20).putShort((short) 0).putShort((short) 0).putShort(flags)
                    .put((byte) 0x20).put((byte) 0).put((byte) 0).put((byte) (i < 15 ? 0 : 0xF8))
                    .putInt(0).putInt(0).putShort((short) 0x20C0));
        }
        record(globals, 0x0293, le(4).putShort((short) 0x8000).put((byte) 0).put((byte) 0xFF)); // STYLE Normal
        // A null or empty sheet name falls back to Sheet1.
        String name = sheetName == null || sheetName.isEmpty() ? "Sheet1" : sheetName;
        byte[] nameBytes = name.getBytes(UTF16);
        int boundSheetSize = 4 + 8 + nameBytes.length;
        // boundSheetSize is the 4-byte record header plus 8 fixed payload bytes plus the name. The
        // extra 4 is the zero-length EOF record written next. The sheet buffer is appended right
        // after, so this offset points at its first record. For example, 导出集合表 is 10 bytes, giving
        // 22 + 4 bytes past the current position.
        int sheetOffset = globals.position() + boundSheetSize + 4; // 工作表紧跟 BOUNDSHEET 和 EOF
        // The length byte holds name.length(), the count of UTF-16 chars, not bytes.
        record(globals, 0x0085, le(8 + nameBytes.length).putInt(sheetOffset).put((byte) 0).put((byte) 0)
                .put((byte) name.length()).put((byte) 1).put(nameBytes));
        record(globals, 0x000A, le(0));

        ByteBuffer sheet = le(1024);
        record(sheet, 0x0809, bof(0x0010));
        // Records the sheet's extent as rows 0 to table.size() and columns 0 to cols, so cols must
        // already cover the widest row.
        record(sheet, 0x0200, le(14).putInt(0).putInt(table.size()).putShort((short) 0).putShort((short) cols).putShort((short) 0));
        for (int r = 0; r < table.size(); r++) {
            List<String> row = table.get(r);
            for (int c = 0; c < row.size(); c++) {
                String value = row.get(c);
                if (value == null || value.isEmpty()) {
                    // Null and empty cells get no record at all, so they show as blank.
                    continue;
                }
                byte[] text = value.getBytes(UTF16);
                // Space for each text record is the 4-byte header, 9 fixed payload bytes and the
                // text. For 张三 that is 4 + 9 + 4 = 17 bytes.
                sheet = room(sheet, text.length + 13);
                // Every cell uses format 15, the cell format written by the XF loop above.
                record(sheet, 0x0204, le(9 + text.length).putShort((short) r).putShort((short) c).putShort((short) 15)
                        .putShort((short) value.length()).put((byte) 1).put(text));
            }
        }
        // The closing records are written with no room check. Their 22 + 14 + 4 = 40 bytes always
        // fit, because room leaves at least 64 spare bytes after each cell.
        record(sheet, 0x023E, le(18).putShort((short) 0x06B6).putShort((short) 0).putShort((short) 0)
                .putInt(64).putShort((short) 0).putShort((short) 0).putInt(0));
        if (cols > 1) { // 标题行合并到表头宽度
            // For example, the 17-column supply header merges row 0 across columns 0 to 16.
            record(sheet, 0x00E5, le(10).putShort((short) 1).putShort((short) 0).putShort((short) 0)
                    .putShort((short) 0).putShort((short) (cols - 1)));
        }
        record(sheet, 0x000A, le(0));

        // Globals and sheet are joined in that order, which is what sheetOffset assumed.
        byte[] out = new byte[globals.position() + sheet.position()];
        System.arraycopy(globals.array(), 0, out, 0, globals.position());
        System.arraycopy(sheet.array(), 0, out, globals.position(), sheet.position());
        return out;
    }

    private static ByteBuffer bof(int type) {
        return le(16).putShort((short) 0x0600).putShort((short) type).putShort((short) 0x0DBB)
                .putShort((short) 0x07CC).putInt(0).putInt(6);
    }

    /**
     * record copies only what has been written up to the current position, so the size given here
     * is an upper bound, not the record length.
     */
    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    // 空间不够时扩容
    private static ByteBuffer room(ByteBuffer buf, int need) {
        // Keeps 64 bytes spare beyond the request, and at least doubles the capacity when growing,
        // so a large sheet is recopied only a few times.
        if (buf.remaining() >= need + 64) {
            return buf;
        }
        ByteBuffer bigger = le(Math.max(buf.capacity() * 2, buf.position() + need + 64));
        // Only the written bytes are copied, and the new buffer's position ends where the old
        // one's did, so writing carries on in the same place.
        bigger.put(buf.array(), 0, buf.position());
        return bigger;
    }

    private static void record(ByteBuffer buf, int type, ByteBuffer data) {
        // Each record is a 2-byte type, a 2-byte length taken from the payload's position, then
        // those payload bytes. A le(0) payload therefore gives a 4-byte record with no body.
        buf.putShort((short) type).putShort((short) data.position()).put(data.array(), 0, data.position());
    }

    /**
     * Wraps the stream as the only "Workbook" stream of an OLE2 compound file (512-byte sectors).
     * The stream is padded to at least 4096 bytes so that it lives in normal sectors and no mini
     * stream is needed.
     */
    private static byte[] compoundFile(byte[] stream) throws IOException {
        // Rounds up to whole 512-byte sectors, with a floor of 4096. For example, 3000 bytes
        // become 4096 (8 sectors) and 5000 become 5120 (10 sectors).
        int size = Math.max(4096, (stream.length + 511) / 512 * 512);
        int streamSectors = size / 512;
        int fatSectors = 1;
        // Each FAT sector holds 128 four-byte entries and must cover the stream sectors, the
        // directory sector and the FAT sectors themselves. 8 stream sectors need 8 + 1 + 1 = 10
        // entries, so one FAT sector is enough; 200 need 203, so two.
        while (streamSectors + 1 + fatSectors > fatSectors * 128) {
            fatSectors++;
        }
        // The header below has slots to list only 109 FAT sectors.
        if (fatSectors > 109) {
            throw new IOException("file too large");
        }
        // The file holds a header sector, then the stream sectors, then one directory sector, then
        // the FAT sectors. For 8 stream sectors that is 512 × 11 = 5632 bytes.
        ByteBuffer buf = le(512 * (2 + streamSectors + fatSectors));
        buf.put(new byte[]{(byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0, (byte) 0xA1, (byte) 0xB1, 0x1A, (byte) 0xE1});
        buf.position(24);
        buf.putShort((short) 0x3E).putShort((short) 3).putShort((short) 0xFFFE).putShort((short) 9).putShort((short) 6);
        buf.position(44);
        // After the FAT count comes the directory's first sector. That number is streamSectors,
        // because sectors are numbered from the first one after the header.
        buf.putInt(fatSectors).putInt(streamSectors).putInt(0).putInt(4096).putInt(-2).putInt(0).putInt(-2).putInt(0);
        for (int i = 0; i < 109; i++) {
            // Lists the FAT sector numbers, which follow the directory. For 8 stream sectors the
            // single FAT sector is number 9, and the unused slots are -1.
            buf.putInt(i < fatSectors ? streamSectors + 1 + i : -1);
        }
        buf.position(512);
        // The stream starts in sector 0, right after the 512-byte header, which matches the
        // Workbook entry's start of 0 below.
        buf.put(stream);
        int dir = 512 * (1 + streamSectors);
        // Child 1 links the root to the Workbook entry at index 1.
        dirEntry(buf, dir, "Root Entry", 5, 1, -2, 0);
        // The recorded size is the padded size, not stream.length, so the zero padding is part of
        // the stream.
        dirEntry(buf, dir + 128, "Workbook", 2, -1, 0, size);
        // Two unused entries fill the rest of the 512-byte directory sector, which holds four
        // 128-byte entries.
        dirEntry(buf, dir + 256, "", 0, -1, 0, 0);
        dirEntry(buf, dir + 384, "", 0, -1, 0, 0);
        buf.position(dir + 512);
        for (int i = 0; i < streamSectors - 1; i++) {
            // Chains the stream sectors so that sector i points to i + 1. For 8 sectors that is 0
            // to 7; the last sector is closed with -2 just below.
            buf.putInt(i + 1);
        }
        buf.putInt(-2); // 工作簿流结束
        buf.putInt(-2); // 目录扇区
        for (int i = 0; i < fatSectors; i++) {
            buf.putInt(-3); // FAT 扇区自身
        }
        while (buf.hasRemaining()) {
            buf.putInt(-1);
        }
        return buf.array();
    }

    private static void dirEntry(ByteBuffer buf, int at, String name, int type, int child, int start, int size) {
        buf.position(at);
        buf.put(name.getBytes(UTF16));
        buf.position(at + 64);
        // The name length is in bytes and includes a 2-byte terminator, so Workbook gives (8 + 1)
        // × 2 = 18. Unused entries get 0.
        buf.putShort((short) (name.isEmpty() ? 0 : (name.length() + 1) * 2)).put((byte) type).put((byte) (type == 0 ? 0 : 1));
        buf.putInt(-1).putInt(-1).putInt(child);
        buf.position(at + 116);
        buf.putInt(start).putInt(size);
    }
}
