/*
 * Unpacks an encrypted dex archive from the app's assets into private storage, decrypts it with
 * DESede, and loads a class from it through a DexClassLoader to get a ContentViewSelectInterface
 * instance. The constructor runs the whole sequence: it resolves both target files in the private
 * "filedir" directory, copies and decrypts when the temporary archive is absent, then loads the
 * class. isOtherContentView delegates to the loaded instance and returns true when no instance was
 * loaded.
 */
package com.ralretix.gtasacheater;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.Log;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

@TargetApi(14)
public class DexFileInstaller{
	/**
	 * Both file names resolve inside the private "filedir" directory; archiveAssetName is the
	 * asset that is copied out.
	 */
	String dexFileName = "TestClass.dex";
	String archiveAssetName = "test.rar";
	String tempArchiveName = "temp.rar";
	File dexFile = null;
	File tempArchive = null;
	Context context = null;
	ContentViewSelectInterface newInterface = null;
	
	/**
	 * Returns the loaded instance's answer for the stored context; while newInterface is null, for
	 * example after a failed class load, it returns true.
	 */
	public boolean isOtherContentView(){
		if(newInterface != null){
			Log.i("MoveFiles", "Success");
			return newInterface.otherContentView(context);
		}
		else{
			Log.i("MoveFiles", "newInterface == null");
			return true;
		}
	}
	
	private void loadDexClass(){
		// Optimized output goes to the private "outdex" directory, and the parent is the app's own
		// loader, so ContentViewSelectInterface in the cast below is the same type the app uses.
		File dexOutputDir = context.getDir("outdex", Context.MODE_PRIVATE);
    	@SuppressWarnings("deprecation")
		DexClassLoader dexClassLoader = new DexClassLoader(dexFile.getAbsolutePath(), dexOutputDir.getAbsolutePath(), null, context.getClassLoader());
    	Class<?> selectClass;
    	// Each load failure is only logged, so newInterface stays null and isOtherContentView
    	// falls back to true.
    	try{
    		selectClass = dexClassLoader.loadClass("com.ralretix.gtasacheater.libs.ContentViewSelect");
    		newInterface = (ContentViewSelectInterface)selectClass.newInstance();
    		
    	} catch (ClassNotFoundException e) {
    		Log.i("MoveFiles", "ClassNotFoundException" + e.toString());
			e.printStackTrace();
		} catch (InstantiationException e) {
			Log.i("MoveFiles", "InstantiationException");
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			Log.i("MoveFiles", "IllegalAccessException");
			e.printStackTrace();
		} catch (IllegalArgumentException e){
			e.printStackTrace();
		}
	}
	
	public DexFileInstaller(Context c){
		Log.i("MoveFiles", "MoveFiles Start");
		context = c;
		dexFile = new File(c.getDir("filedir", Context.MODE_PRIVATE), dexFileName);
		tempArchive = new File(c.getDir("filedir", Context.MODE_PRIVATE), tempArchiveName);
		
		// Order matters: the class loader reads dexFile, so the archive must be copied and
		// decrypted before loadDexClass runs.
		copyArchiveFromAssets();
		loadDexClass();
		Log.i("MoveFiles", "MoveFiles Finished");
	}
	
	public void copyArchiveFromAssets() {
		File f = new File(context.getDir("filedir", Context.MODE_PRIVATE), tempArchiveName);
		// Copying and decryption run only when temp.rar is missing, so later launches reuse the
		// dex file already written.
		if(f.exists() == false){
			try{
				InputStream ins = context.getAssets().open(archiveAssetName);
				byte[] buffer = new byte[ins.available()];
				ins.read(buffer);
				ins.close();
	
				FileOutputStream fos = new FileOutputStream(f);
				fos.write(buffer);
				fos.close();
				decryptToDex();
			} catch (Exception e) {
				Log.i("MoveFiles", "Exception: " + e.toString());
		        // Any failure is rethrown unchecked, so the constructor stops before loadDexClass.
		        throw new RuntimeException(e);
		    }
		}
	}
	
	/**
	 * Streams tempArchive byte by byte through a decrypting CipherOutputStream into dexFile;
	 * closing the cipher stream finishes the last block and closes fileOut.
	 */
	public void decryptToDex(){
		
	    try {
	    	FileInputStream fileIn = new FileInputStream(tempArchive);
	    	File f = dexFile;
			
	    	if(f.exists() == false){
				f.createNewFile();
			}
			
	    	FileOutputStream fileOut = new FileOutputStream(f);
	    	SecretKey key;

			String pass = "PLACEHOLDER_DESEDE_KEY_0";
			byte[] bytes = pass.getBytes("ASCII");

			// DESedeKeySpec uses the first 24 bytes of the ASCII key as the triple-DES key.
			DESedeKeySpec spec = new DESedeKeySpec(bytes);
			SecretKeyFactory kf = SecretKeyFactory.getInstance("DESede");

			key = kf.generateSecret(spec);
	        Cipher c = Cipher.getInstance("DESede");
	        // A bare "DESede" takes the provider's default mode and padding.
	        c.init(Cipher.DECRYPT_MODE, key);
	        CipherOutputStream out = new CipherOutputStream(fileOut, c);
			int in = 0;

	        while((in = fileIn.read()) != -1)
	        {
	           out.write(in);
	           out.flush();
	        }
	        out.close();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
}
