/*
 * Edits a save file in place by writing fixed bytes at offsets measured from markers found in the
 * file. loadBlocks scans for a five-byte marker and fills the caller's blocks array with the
 * offset just past each one. Every apply method then adds a fixed distance to one blocks entry and
 * writes bytes through its own read-write RandomAccessFile. attachChecksum must run after all
 * edits: it writes a 16-byte signature, sums every byte except the last four, and stores that sum
 * in the last four bytes. I/O failures are printed and swallowed, so callers get no error signal.
 */
package com.ralretix.gtasacheater;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

/**
 * Holds no fields; all state between calls travels through the blocks array and the File, so
 * loadBlocks has to have filled blocks before any apply method indexes it.
 */
public class SaveFileEditor extends CheatWriter
{
    //searches for "BLOCK" to determine offsets
    @Override
    public int loadBlocks(File file, long[] blocks, LoadSaveBlocksTask loadSaveBlocksTask){
        // count is both the number of markers found and the next free index in blocks, so blocks
        // must be long enough for every marker in the file; the catch below only handles
        // IOException.
        int count = 0;
        try {
            RandomAccessFile loadedFile = new RandomAccessFile(file, "rw");
            long cursor = 0;
            // The loop advances one byte at a time and seeks back to cursor each pass, so a
            // partial match never skips bytes. A file of four bytes or fewer never enters the loop
            // and returns 0, and a marker starting in the last four bytes is not found.
            while (cursor < loadedFile.length() - 4){
                loadedFile.seek(cursor);
                byte offset = loadedFile.readByte();
                if (offset == 66){
                    long position = cursor;
                    loadedFile.seek(++position);
                    offset = loadedFile.readByte();
                    if (offset == 76){
                        loadedFile.seek(++position);
                        offset = loadedFile.readByte();
                        if (offset == 79){
                            loadedFile.seek(++position);
                            offset = loadedFile.readByte();
                            if (offset == 67){
                                loadedFile.seek(++position);
                                offset = loadedFile.readByte();
                                if (offset == 75){
                                    Log.i("FileOps", "Block " + count + " : " + (position + 1));
                                    // The stored offset points just past the final marker byte: a
                                    // marker starting at 100 ends at 104, so 105 is stored, the
                                    // same value logged above.
                                    blocks[count] = ++position;
                                    // Progress is the running count after each match, so the first
                                    // report is 1.
                                    loadSaveBlocksTask.reportProgress(++count);
                                }
                            }
                        }
                    }
                }
                ++cursor;
            }
            loadedFile.close();
            return count;
        }
        catch (IOException ex){
            System.out.println("IOException:");
            ex.printStackTrace();
        }
        // After an IOException this returns the markers found so far; only blocks[0] to
        // blocks[count - 1] are filled.
        return count;
    }

    @Override
    public void applyHouseCheat(int vehicleId, long[] blocks, File savedFile, String location){
        try {
            RandomAccessFile loadedFile = new RandomAccessFile(savedFile, "rw");
            // location must not be null; any string other than "beach" or "beach2" takes the 83
            // branch. Each of the three offsets is 18 bytes past the matching start in
            // applyLocation (149 - 131, 1469 - 1451, 83 - 65).
            long offset = blocks[3];

            if (location.equals("beach")) {
                offset += 149L;
            } else if (location.equals("beach2")) {
                offset += 1469L;
            } else {
                offset += 83L;
            }

            // Only the two low bytes of vehicleId are written, low byte first: 0x0102 becomes 02
            // 01 at offset and offset + 1.
            byte[] vehicleIdByteArray = ByteBuffer.allocate(4).putInt(vehicleId).array();

            loadedFile.seek(offset);
            loadedFile.write(vehicleIdByteArray[3]);

            loadedFile.seek(offset + 1);
            loadedFile.write(vehicleIdByteArray[2]);

            // The vehicle bytes land on the same two bytes that applyLocation fills with 2C 02, so
            // if both run, the later call decides the stored value.
            loadedFile.close();
        }
        catch (IOException ex){
            System.out.println("IOException:");
            ex.printStackTrace();
        }
    }

    /**
     * Writes 16 bytes starting 180 bytes before the end, so they sit well before the final four
     * checksum bytes and are counted in the sum. A file shorter than 180 bytes gives a negative
     * seek, which throws an IOException that is printed here.
     */
    public void writeSignature(File savedFile){
        try (RandomAccessFile loadedFile = new RandomAccessFile(savedFile, "rw")) {
            long offset;

            offset = loadedFile.length() - 180L;   //fixed offset from the end of the file, not relying on block offsets

            String hex = "0x4D, 0x4F, 0x44, 0x44, 0x45, 0x44, 0x20, 0x42, 0x59, 0x20, 0x4A, 0x44, 0x52, 0x4F, 0x49, 0x44";

            // Parsed at run time into 16 bytes, one per comma-separated entry.
            String[] hexAry = hex.split(", ");
            byte[] hexBytes = new byte[hexAry.length];

            for (int byteCount = 0; byteCount < hexAry.length; byteCount++){
                // substring(2) drops the "0x" prefix. Parsing through Short accepts values above
                // 127 that Byte.parseByte would reject, and the cast keeps the low 8 bits: "0xFF"
                // gives 255, then (byte) -1, which writes back as FF.
                hexBytes[byteCount] = (byte)Short.parseShort(hexAry[byteCount].substring(2), 16);
            }

            // One seek per byte; the bytes go to consecutive positions from offset to offset + 15.
            for (int byteCount = 0; byteCount < hexBytes.length; byteCount++){
                loadedFile.seek(offset+byteCount);
                loadedFile.write(hexBytes[byteCount]);
            }
        }
        catch (IOException ex){
            System.out.println("IOException:");
            ex.printStackTrace();
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1; FileOutputStream creates dst or truncates an
     * existing one before writing.
     */
    public void copyFile(File src, Context ctx, File dst){
        try {
            InputStream inputSteam = new FileInputStream(src);
            OutputStream outputStream = new FileOutputStream(dst);
            byte[] buffer = new byte[1024];

            int length;
            while ((length = inputSteam.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            inputSteam.close();
            outputStream.close();
        }
        catch (FileNotFoundException ex){
            ex.printStackTrace();
        }
        catch (IOException ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void attachChecksum(File savedFile, ApplyCheatsTask applyCheatsTask){
        // The signature is written first so that the sum below covers it; writing it after the sum
        // would leave the stored checksum not matching the file.
        writeSignature(savedFile);

        //getting checksum...
        try (RandomAccessFile loadedFile = new RandomAccessFile(savedFile, "rw")) {
            long cursor = 0;
            int count = 0;
            byte fileByte;

            // Checkpoints are quarter points of the length: a 1000-byte file reports 25, 50 and 75
            // when cursor reaches 250, 500 and 750.
            int checkPt1 =  (int)(loadedFile.length() / 4.0);
            int checkPt2 = checkPt1 * 2;
            int checkPt3 = checkPt1 * 3;

            // The loop stops at length - 5, so the sum covers every byte except the final four
            // that will hold the checksum itself.
            while (cursor < loadedFile.length() - 4){
                loadedFile.seek(cursor);
                fileByte = loadedFile.readByte();

                if (cursor == checkPt1){
                    applyCheatsTask.reportProgress(25);
                }
                else if (cursor == checkPt2) {
                    applyCheatsTask.reportProgress(50);
                }
                else if (cursor == checkPt3) {
                    applyCheatsTask.reportProgress(75);
                }
                // Masking with 0xff adds each byte unsigned, 0 to 255: a byte read as -1 adds 255.
                // The int sum stays below 2^31 for files up to about 8.4 million bytes, even if
                // every byte is FF.
                count += fileByte & 0xff;
                ++cursor;
            }

            Log.i("FileOps", "Count: " + count);

            // putInt fills the array big-endian, with [0] most significant. The writes below
            // reverse it, so the file holds the sum little-endian: 123456 (0x0001E240) is stored
            // as 40 E2 01 00.
            byte[] countByteArray = ByteBuffer.allocate(4).putInt(count).array();
            Log.i("FileOps", "Hex checksum: " + String.format("%02X", countByteArray[0]) + " " + String.format("%02X", countByteArray[1]) + " " + String.format("%02X", countByteArray[2]) + " " + String.format("%02X", countByteArray[3]));

            //attaching checksum...
            loadedFile.seek(loadedFile.length() - 4);
            // All four positions are inside the existing file, so the length does not change
            // between these seeks.
            loadedFile.write(countByteArray[3]);   //4 checksum bytes as int data type
            loadedFile.seek(loadedFile.length() - 3);
            loadedFile.write(countByteArray[2]);
            loadedFile.seek(loadedFile.length() - 2);
            loadedFile.write(countByteArray[1]);
            loadedFile.seek(loadedFile.length() - 1);
            loadedFile.write(countByteArray[0]);
        }
        catch (IOException ex){
            System.out.println("IOException:");
            ex.printStackTrace();
        }
    }

    @Override
    public void applyHealthCheat(long[] blocks, File savedFile){
        try {
            RandomAccessFile loadedFile = new RandomAccessFile(savedFile, "rw");
            long offset = blocks[2];
            // Offsets 48 and 52 are adjacent 4-byte fields; applyArmorCheat writes the same 00 00 80
            // 7F pattern into the second. Read little-endian, the bytes form 0x7F800000.
            offset += 48L;

            loadedFile.seek(offset);
            loadedFile.write(0);

            loadedFile.seek(offset + 1);
            loadedFile.write(0);

            loadedFile.seek(offset + 2);
            loadedFile.write(0x80);

            loadedFile.seek(offset + 3);
            loadedFile.write(0x7F);
            loadedFile.close();
        }
        catch (IOException ex){
            System.out.println("IOException:");
            ex.printStackTrace();
        }
    }

    @Override
    public void applyWantedLevel(long[] blocks, File savedFile, int wantedLevel){
        try {
            RandomAccessFile loadedFile = new RandomAccessFile(savedFile, "rw");
            // Only 0 and 6 change anything; any other wantedLevel opens and closes the file
            // without writing. For 6, the two bytes read little-endian as 26 * 256 + 250 = 6906.
            long offset = blocks[0];
            offset += 332L;

            if(wantedLevel == 0){
                loadedFile.seek(offset);
                loadedFile.write(0);
                loadedFile.seek(offset + 1);
                loadedFile.write(0);
            }
            else if (wantedLevel == 6){
                loadedFile.seek(offset);
                loadedFile.write(250);
                loadedFile.seek(offset + 1);
                loadedFile.write(26);
            }
            loadedFile.close();
        }
        catch (IOException ex){
            System.out.println("IOException:");
            ex.printStackTrace();
        }
    }

    @Override
    public void applyWeapon(long[] blocks, File savedFile, int weaponSlot, int weaponId){
        try {
            RandomAccessFile loadedFile = new RandomAccessFile(savedFile, "rw");
            // Weapon entries are 28 bytes apart, starting at 56 for slot 0: slot 5 gives 56 + 5 *
            // 28 = 196.
            long offset = blocks[2];

            //skill offset will require more additions to start address
            if (weaponSlot == 0){
                offset += 56L;
            }

            else if (weaponSlot == 1){
                offset += 84L;
            }

            else if (weaponSlot == 2){
                offset += 112L;
            }

            else if (weaponSlot == 3){
                offset += 140L;
            }

            else if (weaponSlot == 4){
                offset += 168L;
            }

            else if (weaponSlot == 5){
                offset += 196L;
            }

            else if (weaponSlot == 6){
                offset += 224L;
            }

            else if (weaponSlot == 7){
                offset += 252L;
            }

            else if (weaponSlot == 8){
                offset += 280L;
            }

            else if (weaponSlot == 9){
                offset += 308L;
            }

            else if (weaponSlot == 10){
                offset += 336L;
            }

            else if (weaponSlot == 11){
                offset += 364L;
            }

            else if (weaponSlot == 12){
                offset += 392L;
            }

            // Only the lowest byte of weaponId is written, so values wrap modulo 256: 300 becomes
            // 44.
            byte[] weaponIdByteArray = ByteBuffer.allocate(4).putInt(weaponId).array();
            // The id goes in byte 0 of the entry; bytes 12 to 15 follow below.
            loadedFile.seek(offset);
            loadedFile.write(weaponIdByteArray[3]);

            //skill range address only affected by skill offset addition
            loadedFile.seek(offset + 12);
            // Bytes 12 to 15 of each entry get 0F C9 9A 3B (0x3B9AC90F read little-endian),
            // whatever weaponId is.
            loadedFile.write(15);
            loadedFile.seek(offset + 13);
            loadedFile.write(201);
            loadedFile.seek(offset + 14);
            loadedFile.write(154);
            loadedFile.seek(offset + 15);
            loadedFile.write(59);
            loadedFile.close();
        }
        catch (IOException ex){
            System.out.println("IOException:");
            ex.printStackTrace();
        }
    }

    @Override
    public void applyLocation(long blocks[], File savedFile, String location){
        try {
            RandomAccessFile loadedFile = new RandomAccessFile(savedFile, "rw");
            // Same base and location choice as applyHouseCheat; location must not be null, and any
            // string other than "beach" or "beach2" takes the last branch.
            long offset = blocks[3];

            String hex;

            if (location.equals("beach")) {
                hex = "0x07, 0xE5, 0xA0, 0x43, 0x00, 0x60, 0xE0, 0xC4, 0x00, 0x00, 0xC0, 0x40";
                offset += 131L;
            } else if (location.equals("beach2")) {
                hex = "0x07, 0xE5, 0xA0, 0x43, 0x00, 0x60, 0xEF, 0xC4, 0x00, 0x00, 0x00, 0x00";
                offset += 1451L;
            } else {
                hex = "0x29, 0x9D, 0x1B, 0x45, 0x00, 0x20, 0xD0, 0xC4, 0x00, 0x00, 0x70, 0x41";
                offset += 65L;
            }

            // The shared tail is appended to each 12-byte head, so it starts at index 12. Six zero
            // bytes fill indices 12 to 17, and 2C 02 lands at indices 18 and 19, the same two
            // bytes applyHouseCheat writes.
            hex += ", 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x2C, 0x02, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x65, 0x65, 0x00, 0x00, 0x0A, 0x00, 0xFF, 0x00, 0xFF, 0x01, 0xFF, 0x63, 0x00, 0x00";

            String[] hexAry = hex.split(", ");
            byte[] hexBytes = new byte[hexAry.length];

            for (int byteCount = 0; byteCount < hexAry.length; byteCount++){
                // Same parsing as writeSignature: the prefix is dropped, the value is parsed as
                // hex, and the low 8 bits are kept.
                hexBytes[byteCount] = (byte)Short.parseShort(hexAry[byteCount].substring(2), 16);
            }

            // Every byte goes to offset + index, so the whole list is written as one run.
            for (int byteCount = 0; byteCount < hexBytes.length; byteCount++){
                loadedFile.seek(offset+byteCount);
                loadedFile.write(hexBytes[byteCount]);
            }

            loadedFile.close();
        }
        catch (IOException ex){
            System.out.println("IOException:");
            ex.printStackTrace();
        }
    }

    @Override
    public void applySkillLevel(long blocks[], File savedFile, String skillName, float levelValue){
        boolean simSkill = false;
        try {
            RandomAccessFile loadedFile = new RandomAccessFile(savedFile, "rw");
            long offset = 0;
            long simOffsetAddition = 0;

            ByteArrayOutputStream baos = new ByteArrayOutputStream(4);
            DataOutputStream dos = new DataOutputStream(baos);
            // DataOutputStream writes the IEEE 754 float big-endian. The writes below reverse it
            // into little-endian: 1000f is 0x447A0000, so the file gets 00 00 7A 44.
            dos.writeFloat(levelValue);
            byte[] levelValueByteArray = baos.toByteArray();

            // blocks needs at least 17 entries for these branches. Only "fat" writes a second
            // copy, at blocks[16] + 86, which sits just before stamina at + 90 and muscle at + 94.
            if (skillName.equals("fat")) {
                offset = blocks[2] + 580L;
                simOffsetAddition =  blocks[16] + 86L;
                simSkill = true;
            } else if (skillName.equals("stamina")) {
                offset = blocks[16] + 90L;
            } else if (skillName.equals("muscle")){
                offset = blocks[16] + 94L;
            } else if (skillName.equals("respect")) {
                offset = blocks[16] + 258L;
            } else if (skillName.equals("sex")) {
                offset = blocks[16] + 322L;
            }

            loadedFile.seek(offset);
            loadedFile.write(levelValueByteArray[3]);

            loadedFile.seek(offset + 1);
            loadedFile.write(levelValueByteArray[2]);

            loadedFile.seek(offset + 2);
            loadedFile.write(levelValueByteArray[1]);

            loadedFile.seek(offset + 3);
            loadedFile.write(levelValueByteArray[0]);

            // Same four bytes in the same little-endian order as the first write.
            if (simSkill == true){
                loadedFile.seek(simOffsetAddition);
                loadedFile.write(levelValueByteArray[3]);

                loadedFile.seek(simOffsetAddition + 1);
                loadedFile.write(levelValueByteArray[2]);

                loadedFile.seek(simOffsetAddition + 2);
                loadedFile.write(levelValueByteArray[1]);

                loadedFile.seek(simOffsetAddition + 3);
                loadedFile.write(levelValueByteArray[0]);
            }

            loadedFile.close();
        }
        catch (IOException ex){
            System.out.println("IOException:");
            ex.printStackTrace();
        }
    }

    @Override
    public void applyRiots(long blocks[], File savedFile, boolean flag){
        try {
            RandomAccessFile loadedFile = new RandomAccessFile(savedFile, "rw");
            // One byte, 1 when flag is set and 0 otherwise, eight bytes before the field
            // applyWantedLevel writes.
            long offset = blocks[0] + 324L;

            if (flag==true) {
                loadedFile.seek(offset);
                loadedFile.write(1);

            } else {

                loadedFile.seek(offset);
                loadedFile.write(0);
            }
            loadedFile.close();
        }
        catch (IOException ex) {
            System.out.println("IOException:");
            ex.printStackTrace();
        }
    }

    @Override
    public void applyArmorCheat(long[] blocks, File savedFile) {
        try {
            RandomAccessFile loadedFile = new RandomAccessFile(savedFile, "rw");
            // Writes the same four bytes as applyHealthCheat, at offset 52 instead of 48.
            long offset = blocks[2];
            offset += 52L;

            loadedFile.seek(offset);
            loadedFile.write(0);

            loadedFile.seek(offset + 1);
            loadedFile.write(0);

            loadedFile.seek(offset + 2);
            loadedFile.write(0x80);

            loadedFile.seek(offset + 3);
            loadedFile.write(0x7F);
            loadedFile.close();
        }
        catch (IOException ex) {
            System.out.println("IOException:");
            ex.printStackTrace();
        }
    }

    @Override
    public void applyMoneyCheat(long[] blocks, File savedFile) {
        try {
            RandomAccessFile loadedFile = new RandomAccessFile(savedFile, "rw");

            // Both fields get FF C9 9A 3B, which reads little-endian as 0x3B9AC9FF = 999,999,999.
            // The two writes are independent, so their order does not matter.
            long offsetToSecondMoneyAddress = blocks[15];
            offsetToSecondMoneyAddress += 20L;

            long offsetToFirstMoneyAddress = blocks[15];
            offsetToFirstMoneyAddress += 8L;

            loadedFile.seek(offsetToFirstMoneyAddress);
            loadedFile.write(255);

            loadedFile.seek(offsetToFirstMoneyAddress + 1);
            loadedFile.write(201);

            loadedFile.seek(offsetToFirstMoneyAddress + 2);
            loadedFile.write(154);

            loadedFile.seek(offsetToFirstMoneyAddress + 3);
            loadedFile.write(59);

            loadedFile.seek(offsetToSecondMoneyAddress);
            loadedFile.write(255);

            loadedFile.seek(offsetToSecondMoneyAddress + 1);
            loadedFile.write(201);

            loadedFile.seek(offsetToSecondMoneyAddress + 2);
            loadedFile.write(154);

            loadedFile.seek(offsetToSecondMoneyAddress + 3);
            loadedFile.write(59);

            loadedFile.close();
        }
        catch (IOException ex) {
            System.out.println("IOException:");
            ex.printStackTrace();
        }
    }

    @Override
    public void applySprintCheat(long[] blocks, File savedFile) {
        try {
            RandomAccessFile loadedFile = new RandomAccessFile(savedFile, "rw");
            // Sets one byte to 1 at blocks[15] + 36; blocks[15] is the same base that
            // applyMoneyCheat uses.
            long offset = blocks[15];
            offset += 36L;

            loadedFile.seek(offset);
            loadedFile.write(1);

            loadedFile.close();
        }
        catch (IOException ex) {
            System.out.println("IOException:");
            ex.printStackTrace();
        }
    }

    @Override
    public void applyTaxiNosCheat(long blocks[], File savedFile){
        try {
            RandomAccessFile loadedFile = new RandomAccessFile(savedFile, "rw");
            long offset = blocks[0];
            // Offsets 421 and 422 are adjacent single bytes; applyProstitutesPayCheat sets the second.
            offset += 421L;

            loadedFile.seek(offset);
            loadedFile.write(1);

            loadedFile.close();
        }
        catch (IOException ex) {
            System.out.println("IOException:");
            ex.printStackTrace();
        }
    }

    @Override
    public void applyProstitutesPayCheat(long blocks[], File savedFile){
        try {
            RandomAccessFile loadedFile = new RandomAccessFile(savedFile, "rw");
            // The byte right after the one applyTaxiNosCheat sets; the two calls do not overlap.
            long offset = blocks[0];
            offset += 422L;

            loadedFile.seek(offset);
            loadedFile.write(1);

            loadedFile.close();
        }
        catch (IOException ex) {
            System.out.println("IOException:");
            ex.printStackTrace();
        }
    }

    @Override
    public void applyThugCheat(long[] blocks, File savedFile) {
        // Each call reopens the file and also rewrites that entry's fixed range bytes. Weapon slot
        // 6 is not set here.
        applyWeapon(blocks, savedFile, 0, 1);
        applyWeapon(blocks, savedFile, 1, 5);
        // Every id passed here is below 256, so applyWeapon's one-byte write stores it unchanged.
        applyWeapon(blocks, savedFile, 2, 22);
        applyWeapon(blocks, savedFile, 3, 25);
        applyWeapon(blocks, savedFile, 4, 28);
        applyWeapon(blocks, savedFile, 5, 30);
        applyWeapon(blocks, savedFile, 7, 35);
        applyWeapon(blocks, savedFile, 8, 18);
        applyWeapon(blocks, savedFile, 9, 41);
    }

    @Override
    public void applyProCheat(long[] blocks, File savedFile) {
        // Weapon slot 0 is not set here.
        applyWeapon(blocks, savedFile, 1, 4);
        // Running applyThugCheat and then this method leaves slot 0 with id 1 from the first call,
        // because this method never writes slot 0.
        applyWeapon(blocks, savedFile, 2, 24);
        applyWeapon(blocks, savedFile, 3, 26);
        applyWeapon(blocks, savedFile, 4, 32);
        applyWeapon(blocks, savedFile, 5, 31);
        applyWeapon(blocks, savedFile, 6, 34);
        applyWeapon(blocks, savedFile, 7, 37);
        applyWeapon(blocks, savedFile, 8, 16);
        applyWeapon(blocks, savedFile, 9, 42);
    }

    @Override
    public void applyNutterCheat(long[] blocks, File savedFile) {
        // Weapon slots 0 and 9 are not set here.
        applyWeapon(blocks, savedFile, 1, 9);
        // Slots 5 and 6 get the same ids as in applyProCheat (31 and 34); the other slots differ.
        applyWeapon(blocks, savedFile, 2, 23);
        applyWeapon(blocks, savedFile, 3, 27);
        applyWeapon(blocks, savedFile, 4, 29);
        applyWeapon(blocks, savedFile, 5, 31);
        applyWeapon(blocks, savedFile, 6, 34);
        applyWeapon(blocks, savedFile, 7, 36);
        applyWeapon(blocks, savedFile, 8, 39);
    }
}
