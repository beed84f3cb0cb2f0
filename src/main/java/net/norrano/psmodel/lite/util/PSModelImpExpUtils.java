/*
 * Holds six per-thread maps that model export and compile read and write, plus helpers that turn a
 * tag into a folder name, read UTF-8 lines and convert objects. Each map belongs only to the
 * thread that set it, and it reads as null until that thread sets it.
 */
package net.norrano.psmodel.lite.util;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

/**
 * 模型导入导出辅助：当前线程的键值表、计数表，及文件读取
 */
public class PSModelImpExpUtils {

	/**
	 * ThreadLocal values are not cleared on their own, so a caller on a reused thread should set
	 * them back to null when done; otherwise a later task on that thread sees the old map.
	 */
	private static final ThreadLocal<Map<String, String>> KeyMap = new ThreadLocal<>();
	private static final ThreadLocal<Map<String, String>> UniqueKeyMap = new ThreadLocal<>();
	private static final ThreadLocal<Map<String, String>> UniqueFileMap = new ThreadLocal<>();
	private static final ThreadLocal<Map<String, String>> UniqueTagMap = new ThreadLocal<>();
	private static final ThreadLocal<Map<String, Integer>> CountMap = new ThreadLocal<>();
	private static final ThreadLocal<Map<String, Integer>> CountMap2 = new ThreadLocal<>();

	public static Map<String, String> getKeyMap() {
		return KeyMap.get();
	}

	public static void setKeyMap(Map<String, String> map) {
		KeyMap.set(map);
	}

	public static Map<String, String> getUniqueKeyMap() {
		return UniqueKeyMap.get();
	}

	public static void setUniqueKeyMap(Map<String, String> map) {
		UniqueKeyMap.set(map);
	}

	public static Map<String, String> getUniqueFileMap() {
		return UniqueFileMap.get();
	}

	public static void setUniqueFileMap(Map<String, String> map) {
		UniqueFileMap.set(map);
	}

	public static Map<String, String> getUniqueTagMap() {
		return UniqueTagMap.get();
	}

	public static void setUniqueTagMap(Map<String, String> map) {
		UniqueTagMap.set(map);
	}

	public static Map<String, Integer> getCountMap() {
		return CountMap.get();
	}

	public static void setCountMap(Map<String, Integer> map) {
		CountMap.set(map);
	}

	public static Map<String, Integer> getCountMap2() {
		return CountMap2.get();
	}

	public static void setCountMap2(Map<String, Integer> map) {
		CountMap2.set(map);
	}

	/**
	 * 模型标记转为目录名称，文件名不能包含的字符替换为"_"
	 */
	public static String getModelTagFolderName(String tag) {
		if (tag == null) {
			return null;
		}
		// For example "a/b:c?" becomes "a_b_c_"; each forbidden character is swapped one for one,
		// so the length stays the same.
		return tag.replaceAll("[\\\\/:*?\"<>|]", "_");
	}

	public static List<String> readFile(File file) throws Exception {
		// Loads the whole file into memory as UTF-8 lines, with line terminators removed.
		return FileUtils.readLines(file, StandardCharsets.UTF_8);
	}

	/**
	 * 转换指定对象为指定类型，字符串按JSON内容解析
	 */
	public static <T> T fromObject(Object obj, Class<T> cls) throws Exception {
		// Delegates to the base service, so both entry points convert the same way.
		return PSModelLiteServiceBase.fromObject(obj, cls);
	}
}
