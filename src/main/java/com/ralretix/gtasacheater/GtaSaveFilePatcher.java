/*
 * Patches a save file in place by writing fixed byte patterns at offsets measured from "BLOCK"
 * markers. loadBlocks must run first: it fills the caller's array with the offset just past each
 * marker, and each apply method reads an entry (blocks[0], [2], [3], [15] or [16]) and adds a
 * fixed displacement. Each method opens its own RandomAccessFile, seeks and writes one byte at a
 * time, and prints and swallows IOExceptions. attachChecksum sums the file as it stands, so an
 * apply call made after it leaves the last four bytes out of step with the contents.
 */
package com.ralretix.gtasacheater;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

public class GtaSaveFilePatcher extends CheatWriter {
	// Scans the save for "BLOCK" markers and stores the offset right after each one
	@Override
	public int loadBlocks(File saveFile, long[] blocks, LoadSaveBlocksTask task){
		int buffer = 0;
		long k = 0;
		RandomAccessFile f;
		int blockCount = 0;
		try {
			f = new RandomAccessFile(saveFile, "rw");               
			// Tests each start k up to length-5 by reading five single bytes; a match at k stores
			// k+5, so "BLOCK" at 100 stores 105. blocks must have room for every marker, or the
			// store past its end throws out of this method. Returns the count, or the count so far
			// on IOException.
			for(k = 0; k < f.length()-4; k++){
				f.seek(k);
				buffer = f.readByte();
				if(buffer == 'B'){
					f.seek(k+1);
					buffer = f.readByte();
					if(buffer == 'L'){
						f.seek(k+2);
						buffer = f.readByte();
						if(buffer == 'O'){
							f.seek(k+3);
							buffer = f.readByte();
							if(buffer == 'C'){
								f.seek(k+4);
								buffer = f.readByte();
								if(buffer == 'K'){
									Log.i("FileOps", "Block "+Integer.toString(blockCount)+" : "+Long.toString(k+5));
									blocks[blockCount] = k+5;
									blockCount++;
									task.reportProgress(blockCount);
								}
							}
						}
					}
				}    
			}
			f.close();
			return blockCount;
		} catch (IOException e) {
			System.out.println("IOException:");
			e.printStackTrace();
		}
		
		return blockCount;
	}
	
	/**
	 * Writes only the low two bytes of vehicleId, lowest first; 0x0102 becomes 02 01. Any
	 * location other than "beach" or "beach2" uses +57. applyLocation covers these two bytes, so
	 * call this method after it.
	 */
	@Override
	public void applyHouseCheat(int vehicleId, long[] blocks, File saveFile, String houseLocation){
		int buffer = 0;
		long k = 0;
		RandomAccessFile f;
		try {
			f = new RandomAccessFile(saveFile, "rw");
			k = blocks[3];                        
			
			// houseLocation must not be null, since equals is called on it.
			if(houseLocation.equals("beach"))
				k += 121;
			else if(houseLocation.equals("beach2"))
				k += 1443;
			else
				k += 57;

			byte[] byteBuffer = ByteBuffer.allocate(4).putInt(vehicleId).array();       
			
			f.seek(k);
			buffer = byteBuffer[3];
			f.write(buffer); 
			f.seek(k+1);
			buffer = byteBuffer[2];
			f.write(buffer);
			f.close();
		} catch (IOException e) {
			System.out.println("IOException:");
			e.printStackTrace();
		}
    }
	
	/**
	 * Overwrites 16 bytes starting 180 bytes before the end of the file with a fixed pattern; a
	 * file shorter than 180 bytes makes the seek fail and is caught.
	 */
	public void writeSignature(File saveFile){
		int buffer = 0;
		long k = 0;
		try (RandomAccessFile f = new RandomAccessFile(saveFile,"rw")) {
			k = f.length();
			k -= 180;
			
			String intArray = "0x4D, 0x4F, 0x44, 0x44, 0x45, 0x44, 0x20, 0x42, 0x59, 0x20, 0x4A, 0x44, 0x52, 0x4F, 0x49, 0x44";
			String[] values = intArray.split(", ");
			byte[] bValues = new byte[values.length];
			
			for(int i = 0; i < values.length; i++){
				// Each entry drops its "0x" prefix and the rest is read as hex.
				bValues[i] = (byte) Short.parseShort(values[i].substring(2), 16);
			}
			
			for(int j = 0; j < bValues.length; j++){
				f.seek(k+j);
				f.write(bValues[j]);
			}
		} catch (IOException e) {
			System.out.println("IOException:");
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes the signature first so the sum includes it, then adds every byte except the last four
	 * as unsigned values and stores the int total little-endian in those four bytes. Example:
	 * leading bytes 01 FF then zeros give 256, big-endian 00 00 01 00, written as 00 01 00 00.
	 */
	@Override
	public void attachChecksum(File saveFile, ApplyCheatsTask task){
		int buffer = 0;
		long k = 0;
		writeSignature(saveFile);
		// Find the sum
		try (RandomAccessFile f = new RandomAccessFile(saveFile,"rw")) {
			int sum = 0;
			// Progress is reported only when k equals exactly one of these truncated quarter marks
			// of the length.
			int progress_quarter = (int)(f.length()/4.0);
			int progress_half = progress_quarter*2;
			int progress_three_quarters = progress_quarter*3;
			
			for(k = 0; k < f.length()-4; k++){
				f.seek(k);
				buffer = f.readByte();

				if (k == progress_quarter)
					task.reportProgress(25);
				else if (k == progress_half)
					task.reportProgress(50);
				else if (k == progress_three_quarters)
					task.reportProgress(75);
				
				// Masking turns the signed byte into 0 to 255; without it byte 0xFF would subtract
				// 1 from the sum.
				sum += buffer & 0xff;
			}
			Log.i("FileOps","Count: "+Long.toString(sum));
			// Now find what it would like for hex, convert to individual bytes
			byte[] byteBuffer = ByteBuffer.allocate(4).putInt(sum).array();       
			Log.i("FileOps", "Hex checksum: " + String.format("%02X", byteBuffer[0]) + " " + String.format("%02X", byteBuffer[1]) + " " + String.format("%02X", byteBuffer[2]) + " " + String.format("%02X", byteBuffer[3]));
			// Write that value to the last 4 bytes
			f.seek(f.length()-4);
			buffer = byteBuffer[3];
			f.write(buffer); 
			f.seek(f.length()-3);
			buffer = byteBuffer[2];
			f.write(buffer);
			f.seek(f.length()-2);
			buffer = byteBuffer[1];
			f.write(buffer);
			f.seek(f.length()-1);
			buffer = byteBuffer[0];
			f.write(buffer);
		} catch (IOException e) {
			System.out.println("IOException:");
			e.printStackTrace();
		}
	}

	/**
	 * Writes 00 00 80 7F at blocks[2]+36; applyArmorCheat writes the same bytes at +40.
	 */
	@Override
	public void applyHealthCheat(long[] blocks, File saveFile){
		int buffer = 0;
		long k = 0;
		RandomAccessFile f;
		try {
			f = new RandomAccessFile(saveFile,"rw");
			k = blocks[2];
			
			k += 36;
			f.seek(k);
			buffer = 0;
			f.write(buffer); 
			f.seek(k+1);
			buffer = 0;
			f.write(buffer); 
			f.seek(k+2);
			buffer = 128;
			f.write(buffer); 
			f.seek(k+3);
			buffer = 127;
			f.write(buffer);
			f.close();	
		} catch (IOException e) {
			System.out.println("IOException:");
			e.printStackTrace();
		}
    }
	
	@Override
	public void applyWantedLevel(long[] blocks, File saveFile, int wantedLevel){
		int buffer = 0;
		long k = 0;
		RandomAccessFile f;
		try {
			f = new RandomAccessFile(saveFile,"rw");
			k = blocks[0];							

			k += 332;
			
			// Level 0 writes 00 00 and level 6 writes FA 1A at blocks[0]+332; any other level
			// writes nothing but still opens and closes the file.
			if(wantedLevel == 0){
				f.seek(k);
				buffer = 0;
				f.write(buffer); 
				f.seek(k+1);
				buffer = 0;
				f.write(buffer); 
			}
			else if(wantedLevel == 6){
				f.seek(k);
				buffer = 250;
				f.write(buffer); 
				f.seek(k+1);
				buffer = 26;
				f.write(buffer); 
			}
			f.close();	
		} catch (IOException e) {
			System.out.println("IOException:");
			e.printStackTrace();
		}
	}
	
	@Override
	public void applyWeapon(long[] blocks, File saveFile, int weaponSlot, int weaponId){
		int buffer = 0;
		long k = 0;
		RandomAccessFile f;
		try {
			f = new RandomAccessFile(saveFile,"rw");
			k = blocks[2];
			
			// First move to the offset of the block for the stats
			// Then move to the offset of the weapon slot
			// Then go 12 bytes before that since the previous block is where the in-game value is stored
			switch(weaponSlot){
				// Each slot is 28 bytes apart, at 56 + 28*weaponSlot; slot 3 gives 140. Any other
				// slot adds nothing, so the writes start 12 bytes before blocks[2].
				case 0:
					k += 56;
					break;
				case 1:
					k += 84;
					break;
				case 2:
					k += 112;
					break;
				case 3:
					k += 140;
					break;
				case 4:
					k += 168;
					break;
				case 5:
					k += 196;
					break;
				case 6:
					k += 224;
					break;
				case 7:
					k += 252;
					break;
				case 8:
					k += 280;
					break;
				case 9:
					k += 308;
					break;
				case 10:
					k += 336;
					break;
				case 11:
					k += 364;
					break;
				case 12:
					k += 392;
					break;
				default:
					break;
			}
			// Example: slot 3 with weaponId 25 puts 0x19 at blocks[2]+128, then 0F C9 9A 3B at
			// blocks[2]+140 to +143.
			k -= 12;		
			byte[] byteBuffer = ByteBuffer.allocate(4).putInt(weaponId).array();       
			f.seek(k);
			// Only the low byte of weaponId is stored, so values above 255 are truncated.
			buffer = byteBuffer[3];
			f.write(buffer); 
			// k+12 is back at the slot's own offset; four fixed bytes are written there.
			f.seek(k+12);
			buffer = 15;
			f.write(buffer); 
			f.seek(k+13);
			buffer = 201;
			f.write(buffer); 
			f.seek(k+14);
			buffer = 154;
			f.write(buffer); 
			f.seek(k+15);
			buffer = 59;
			f.write(buffer);
			f.close();	
		} catch (IOException e) {
			System.out.println("IOException:");
			e.printStackTrace();
		}
	}
	
	@Override
	public void applyLocation(long[] blocks, File saveFile, String location){
		int buffer = 0;
		long k = 0;
		RandomAccessFile f;
		try {
			f = new RandomAccessFile(saveFile,"rw");
			k = blocks[3];
			
			String intArray;
			
			if(location.equals("beach")){
				intArray = "0x07, 0xE5, 0xA0, 0x43, 0x00, 0x60, 0xE0, 0xC4, 0x00, 0x00, 0xC0, 0x40";
				k += 103;
			}
			else if(location.equals("beach2")){
				intArray = "0x07, 0xE5, 0xA0, 0x43, 0x00, 0x60, 0xEF, 0xC4, 0x00, 0x00, 0x00, 0x00";
				k += 1425;
			}
			else{
				intArray = "0x29, 0x9D, 0x1B, 0x45, 0x00, 0x20, 0xD0, 0xC4, 0x00, 0x00, 0x70, 0x41";
				k += 39;
			}
			
			intArray += ", 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x2C, 0x02, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x65, 0x65, 0x00, 0x00, 0x0A, 0x00, 0xFF, 0x00, 0xFF, 0x01, 0xFF, 0x63, 0x00, 0x00";
			
			String[] values = intArray.split(", ");
			byte[] bValues = new byte[values.length];
			
			for(int i = 0; i < values.length; i++){
				// Parsing as a short and casting to byte lets entries above 0x7F, such as 0xFF,
				// wrap to negative bytes instead of failing.
				bValues[i] = (byte) Short.parseShort(values[i].substring(2), 16);
			}
			
			for(int j = 0; j < bValues.length; j++){
				f.seek(k+j);
				buffer = bValues[j];
				f.write(buffer);
			}

			f.close();		
		} catch (IOException e) {
			System.out.println("IOException:");
			e.printStackTrace();
		}
	}
	
	/**
	 * An unmatched skillName leaves k at 0, so the first 4 bytes of the file are overwritten.
	 * "fat" is written at two places.
	 */
	@Override
	public void applySkillLevel(long[] blocks, File saveFile, String skillName, float convertedInGameValue){
		int buffer = 0;
		long k = 0;
		long l = 0;
		RandomAccessFile f;
		try {
			f = new RandomAccessFile(saveFile,"rw");

			boolean playerStat = false;
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream(4);
			DataOutputStream dataOut = new DataOutputStream(byteOut);

			// DataOutputStream writes the float big-endian, so writing [3] down to [0] stores it
			// little-endian; 1.0f is 3F 80 00 00 and lands as 00 00 80 3F.
			dataOut.writeFloat(convertedInGameValue);
			byte[] byteBuffer = byteOut.toByteArray();
			
			if(skillName.equals("fat")){
				k = blocks[2];
				k += 564;
				l = blocks[16] + 84;
				playerStat = true;
			}
			else if(skillName.equals("stamina")){
				k = blocks[16];
				k += 88;
			}
			else if(skillName.equals("muscle")){
				k = blocks[16];
				k += 92;
			}
			else if(skillName.equals("respect")){
				k = blocks[16];
				k += 256;
			}
			else if(skillName.equals("sex")){
				k = blocks[16];
				k += 320;
			}
			
			f.seek(k);
			buffer = byteBuffer[3];
			f.write(buffer);
			f.seek(k+1);
			buffer = byteBuffer[2];
			f.write(buffer);
			f.seek(k+2);
			buffer = byteBuffer[1];
			f.write(buffer);
			f.seek(k+3);
			buffer = byteBuffer[0];
			f.write(buffer);

			if(playerStat){
				f.seek(l);
				buffer = byteBuffer[3];
				f.write(buffer);
				f.seek(l+1);
				buffer = byteBuffer[2];
				f.write(buffer);
				f.seek(l+2);
				buffer = byteBuffer[1];
				f.write(buffer);
				f.seek(l+3);
				buffer = byteBuffer[0];
				f.write(buffer);
			}
			
			f.close();		
		} catch (IOException e) {
			System.out.println("IOException:");
			e.printStackTrace();
		}
	}

	@Override
	public void applyRiots(long[] blocks, File saveFile, boolean enable){
		int buffer = 0;
		long k = 0;
		RandomAccessFile f;
		try {
			f = new RandomAccessFile(saveFile,"rw");
			k = blocks[0];

			k += 324;
			
			// Both branches write the same byte, so disabling stores 0.
			if(enable){
				f.seek(k);
				buffer = 1;
				f.write(buffer); 
			}
			else{
				f.seek(k);
				buffer = 0;
				f.write(buffer); 
			}
			f.close();	
		} catch (IOException e) {
			System.out.println("IOException:");
			e.printStackTrace();
		}
	}
	
	@Override
	public void applyArmorCheat(long[] blocks, File saveFile){
		int buffer = 0;
		long k = 0;
		RandomAccessFile f;
		try {
			f = new RandomAccessFile(saveFile,"rw");
			k = blocks[2];
			
			// Four bytes past the health value, so the two cheats together cover blocks[2]+36 to
			// +43 with no gap.
			k += 40;
			f.seek(k);
			buffer = 0;
			f.write(buffer); 
			f.seek(k+1);
			buffer = 0;
			f.write(buffer); 
			f.seek(k+2);
			buffer = 128;
			f.write(buffer); 
			f.seek(k+3);
			buffer = 127;
			f.write(buffer);
			f.close();	
		} catch (IOException e) {
			System.out.println("IOException:");
			e.printStackTrace();
		}
	}
	
	@Override
	public void applyMoneyCheat(long[] blocks, File saveFile){
		int buffer = 0;
		long k = 0;
		long l = 0;
		RandomAccessFile f;
		try {
			f = new RandomAccessFile(saveFile,"rw");
			k = blocks[15];
			// l is taken before k moves, so both writes come from the same base: blocks[15]+16 and
			// blocks[15]+4 each get FF C9 9A 3B.
			l = k + 16;
			k += 4;

			f.seek(k);
			buffer = 255;
			f.write(buffer); 
			f.seek(k+1);
			buffer = 201;
			f.write(buffer); 
			f.seek(k+2);
			buffer = 154;
			f.write(buffer); 
			f.seek(k+3);
			buffer = 59;
			f.write(buffer);
			f.seek(l);
			buffer = 255;
			f.write(buffer); 
			f.seek(l+1);
			buffer = 201;
			f.write(buffer); 
			f.seek(l+2);
			buffer = 154;
			f.write(buffer); 
			f.seek(l+3);
			buffer = 59;
			f.write(buffer);
			
			f.close();	
		} catch (IOException e) {
			System.out.println("IOException:");
			e.printStackTrace();
		}
	}
	
	@Override
	public void applySprintCheat(long[] blocks, File saveFile){
		int buffer = 0;
		long k = 0;
		RandomAccessFile f;
		try {
			f = new RandomAccessFile(saveFile,"rw");
			k = blocks[15];
			
			// Sets one byte to 1; this class has no path that writes it back to 0.
			k += 32;
			f.seek(k);
			buffer = 1;
			f.write(buffer); 

			f.close();	
		} catch (IOException e) {
			System.out.println("IOException:");
			e.printStackTrace();
		}
	}
	
	@Override
	public void applyTaxiNosCheat(long[] blocks, File saveFile){
		int buffer = 0;
		long k = 0;
		RandomAccessFile f;
		try {
			f = new RandomAccessFile(saveFile,"rw");
			k = blocks[0];
			
			// This byte sits just before the one applyProstitutesPayCheat sets at blocks[0]+422;
			// both are set to 1.
			k += 421;
			f.seek(k);
			buffer = 1;
			f.write(buffer); 

			f.close();	
		} catch (IOException e) {
			System.out.println("IOException:");
			e.printStackTrace();
		}
	}
	
	@Override
	public void applyProstitutesPayCheat(long[] blocks, File saveFile){
		int buffer = 0;
		long k = 0;
		RandomAccessFile f;
		try {
			f = new RandomAccessFile(saveFile,"rw");
			k = blocks[0];
			
			k += 422;
			f.seek(k);
			buffer = 1;
			f.write(buffer); 

			f.close();	
		} catch (IOException e) {
			System.out.println("IOException:");
			e.printStackTrace();
		}
	}
	
	/**
	 * Each call reopens the file and stores only the low byte of its value. This preset skips
	 * weapon slot 6.
	 */
	@Override
	public void applyThugCheat(long[] blocks, File saveFile){
		applyWeapon(blocks, saveFile, 0, 1);	
		applyWeapon(blocks, saveFile, 1, 5);
		applyWeapon(blocks, saveFile, 2, 22);
		applyWeapon(blocks, saveFile, 3, 25);
		applyWeapon(blocks, saveFile, 4, 28);
		applyWeapon(blocks, saveFile, 5, 30);
		applyWeapon(blocks, saveFile, 7, 35);
		applyWeapon(blocks, saveFile, 8, 18);
		applyWeapon(blocks, saveFile, 9, 41);
	}
	
	@Override
	public void applyProCheat(long[] blocks, File saveFile){
		applyWeapon(blocks, saveFile, 1, 4);
		applyWeapon(blocks, saveFile, 2, 24);
		applyWeapon(blocks, saveFile, 3, 26);
		applyWeapon(blocks, saveFile, 4, 32);
		applyWeapon(blocks, saveFile, 5, 31);
		applyWeapon(blocks, saveFile, 6, 34);
		applyWeapon(blocks, saveFile, 7, 37);
		applyWeapon(blocks, saveFile, 8, 16);
		applyWeapon(blocks, saveFile, 9, 42);
	}
	
	@Override
	public void applyNutterCheat(long[] blocks, File saveFile){
		applyWeapon(blocks, saveFile, 1, 9);
		applyWeapon(blocks, saveFile, 2, 23);
		applyWeapon(blocks, saveFile, 3, 27);
		applyWeapon(blocks, saveFile, 4, 29);
		applyWeapon(blocks, saveFile, 5, 31);
		applyWeapon(blocks, saveFile, 6, 34);
		applyWeapon(blocks, saveFile, 7, 36);
		applyWeapon(blocks, saveFile, 8, 39);
	}
}
