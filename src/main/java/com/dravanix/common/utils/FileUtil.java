/*
 * Provides file-system helpers on external storage. The static initializer computes three
 * directory paths once from the external storage root. getStoragePath may replace the default
 * directory with a card found in the output of the mount command. Other methods report free space
 * and read a UTF-16LE text file into one comma-joined string. The rest delete directory trees,
 * send text or a file through a share chooser, and encode or decode file names through
 * NativeMethodUtils.
 */
package com.dravanix.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtil {
	private static final char symbolTable[] = "91258976455555550abcdef"
			.toCharArray();

	public static String XA1 = "2040463308398901";
	public static String pA = "0";
	public static String kw = "mingDianKKDR";
	public static String td = "%E8%94%B5%E9%AD%ED";

	/**
	 * getFnForZPF removes as many trailing characters as this extension has.
	 */
	public static String DRAVANIX_DATA_FILE_NAME_EXTENSION = ".zpf";
	public static String DRAVANIX_TEMP_DATA_FILE_NAME_EXTENSION = ".zhdownload";
	public static String DRAVANIX_MP3_FILE_NAME_EXTENSION = ".mp3";
	public static int DRAVANIX_FILE_NAME_EXTENSION_LEN = 4;

	public static String DRAVANIX_CFG_NAME = "ModuleTable.zmi";
	public static String DRAVANIX_RES_NAME = "ResData.zpf";
	public static String DRAVANIX_CFG1_NAME = "cfg.zmi";
	public static String DRAVANIX_VER_NAME = "version.zmi";
	public static String downloadDir;
	public static String cacheDir;
	public static String downloadCacheDir;

	static {
		// Computed at class load. Each path ends with a slash, so callers append names directly,
		// as ImageCacheManager does with "dat/".
		downloadDir = Environment.getExternalStorageDirectory().getPath() + "/BobySmart/";
		cacheDir = Environment.getExternalStorageDirectory().getPath() + "/BobySmart/dat/";
		downloadCacheDir = Environment.getExternalStorageDirectory().getPath() + "/BobySmart/tmp/";
	}
	
	/**
     * 获取SD卡路径
     * 
     * @return SD卡路径
     */
    public static String getStoragePath() {
        // Starts from the default directory and runs the mount command, keeping only lines that
        // contain "fat" but neither "secure" nor "asec". The mount point is the second
        // space-separated column, and it must contain "sd".
        String newDownloadDir = downloadDir;
        Process proc = null;
        try
        {
        	Runtime runtime = Runtime.getRuntime();
        	proc = runtime.exec("mount");
        	InputStream is = proc.getInputStream();
        	InputStreamReader isr = new InputStreamReader(is);
        	String line;
        	String SDCardPath = "";
        	BufferedReader br = new BufferedReader(isr);
        	while ((line = br.readLine()) != null) {
        	if (!line.contains("secure") && !line.contains("asec"))
        	{
        	if (line.contains("fat")) {
           	    //如果是Windows格式(FAT)，则可能是外置存储设备，如SDCard和USB
        	String columns[] = line.split(" ");
        		if (columns[1].contains("sd")) {
        		if (columns != null && columns.length > 1)
        		SDCardPath+="*" + columns[1]+ ","; //得到设备路径
           		}
                }
              }
            }
            String paths []=SDCardPath.split(",");
            // The default is replaced only when two or more candidates were found. The first
            // candidate not containing the default path is chosen, its "*" is stripped, and the
            // app folder is appended.
            if(paths.length > 1)
            {
            	for(int i=0; i<paths.length; i++){
            	if(!paths[i].contains(newDownloadDir)){
            		newDownloadDir = paths[i].substring(1) + "/BobySmart/";
            		break;
            	   }
            	}
            }
            br.close();
            isr.close();
            is.close();
        } catch (FileNotFoundException e) {
        	e.printStackTrace();
        } catch (IOException e) {
        	e.printStackTrace();
        } finally {
        	if (proc != null) {
        		// Destroyed in the finally block, so the child process is ended even after a read
        		// failure.
        		proc.destroy();
        	}
        }
        
        return newDownloadDir;
    }

	/**
	 * 检测是否存在SD卡
	 * 
	 * @return 有SD卡返回True，SD卡不存在或不能读写返回False
	 */
	public static boolean checkSDCard() {
		// Only MEDIA_MOUNTED counts, so read-only media return false.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 获取SD卡的空闲空间
	 * 
	 * @return {value}MB
	 */
	public static long getSDFreeSize() {
		// 取得SD卡文件路径
		File path = Environment.getExternalStorageDirectory();
		// Counts the blocks available to the app times the block size, truncated to whole MB. For
		// example, 1000000 blocks of 4096 bytes give 3906.
		StatFs sf = new StatFs(path.getPath());
		// 获取单个数据块的大小(Byte)
		long blockSize = sf.getBlockSize();
		// 空闲的数据块的数量
		long freeBlocks = sf.getAvailableBlocks();
		// 返回SD卡空闲大小
		return (freeBlocks * blockSize) / 1024 / 1024;
	}

	/**
	 * 读取文本文件 文件默认编码为utf-16 le且首行无效
	 * 
	 * @return
	 * @throws IOException
	 */
	public static StringBuilder readTxtFile(String path) throws IOException {
		FileInputStream fileInputStream = new FileInputStream(path);
		InputStreamReader isr = new InputStreamReader(fileInputStream,
				StringUtils.Decode_UTF16LE);
		BufferedReader br = new BufferedReader(isr);
		String line = null;
		StringBuilder lines = new StringBuilder();
		int count = 0;
		while ((line = br.readLine()) != null) {
			// The first line is dropped and every kept line is followed by a comma. For the lines
			// "hdr", "a" and "b", the result is "a,b,".
			if (count != 0) { // 第一行注释无效
				lines.append(line).append(",");// 每行结尾加“,”
			}
			count++;
		}
		br.close();
		isr.close();
		fileInputStream.close();
		return lines;
	}

	/**
	 * 根据path获取文件名称
	 * 
	 * @param path
	 * @return
	 */
	public static String getFileNameBypath(String path) {
		String retStr = path;
		int lastPath = path.lastIndexOf(File.separator);
		if (lastPath != -1) {
			// Returns the text after the last separator, the whole input if there is none, or ""
			// if the path ends with a separator.
			retStr = path.substring(lastPath + 1, path.length());
		}
		return retStr;
	}

	/**
	 * 创建目录
	 * 
	 * @param path
	 */
	public static void mkDir(String path) {
		File f = new File(path);
		if (!f.exists()) {
			// Creates only the last directory level. If the parent is missing, nothing is created
			// and no error is reported.
			f.mkdir();
		}
	}

	/**
	 * 删除目录（递归）
	 * 
	 * @param path
	 */
	public static void deleteDir(String path) {
		File dir = new File(path);
		if (dir.exists()) { // 是否存在该目录，如果存在则删除该路径下的内容
			File[] files = null;
			if (dir.isFile()) {
				dir.delete();
			} else if (dir.isDirectory()) {
				files = dir.listFiles();
				for (int i = 0; i < files.length; i++) {
					// Children are deleted depth-first, so the directory is empty by the time it
					// is deleted. For a plain file, the second delete simply returns false.
					deleteDir(files[i].getPath());
				}
			}
			dir.delete();
		}
	}
	
	/**
	 * 加密文件名
	 * @param str
	 * @return
	 */
	public static String saveFn(String str) {
		return NativeMethodUtils.ZDKEncodeString(str);
	}

	/**
	 * 解密文件名
	 * @param str
	 * @return
	 */
	public static String getFn(String str) {
		return NativeMethodUtils.ZDKDecodeString(str);
	}

	
	/**
	 * 
	 * 获取解密zpf的文件名
	 * @param str
	 * @return
	 */
	public static String getFnForZPF(String str) {
		String retStr = null;
		int lastPath = str.lastIndexOf(File.separator);
		int len = DRAVANIX_DATA_FILE_NAME_EXTENSION.length(); 
		if (lastPath != -1) {
			str = str.substring(lastPath + 1, str.length());
			str = getFn(str);
			// Drops the last four characters after decoding the bare file name. A decoded name
			// shorter than the extension throws StringIndexOutOfBoundsException.
			retStr = str.substring(0,str.length()-len);
		} else {
			str = getFn(str);
			retStr = str.substring(0,str.length()-len);
		}
		return retStr;
	}
	
	/**
	 * 发送文本信息到外部程序
	 * 
	 * @param context
	 *            上下文
	 * @param name_app
	 *            弹出窗口显示信息
	 * @param tip
	 *            tip信息
	 * @param texts
	 *            消息内容
	 * @param filePath
	 *            文件路径
	 */
	public static void SendMsgto(Context context, String name_app, String tip,
			String texts, String filePath) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		if (filePath != null && !filePath.equals("")) {
			File file = new File(filePath);
			if (file.exists() && file.isFile()) {
				intent.setType("*/*");// 附件文件混合类型发送邮件
				Uri uri = Uri.fromFile(file);// 添加附件
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				intent.putExtra("sms_body", texts);// 短信内容
			}
		} else {
			intent.setType("text/*");
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, tip);// 标题邮件使用
		intent.putExtra(Intent.EXTRA_TITLE, tip);
		intent.putExtra(Intent.EXTRA_TEXT, texts);// 文本内容
		intent.putExtra(Intent.EXTRA_HTML_TEXT, texts);
		// NEW_TASK allows the start from a non-Activity context. The chooser also needs the flag
		// because the chooser intent, not this one, is what gets started.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(intent, name_app)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
