/*
 * Exercises exporting a stored code list with its items, then compiling the exported folder into
 * data files. Before export, the items are also written into a resource folder at their
 * getModelResPath locations. Compile runs in two passes over the exported folder: the first fills
 * the per-thread key map, and the second writes DATA/<MODEL>/ALL.txt and counts the models. Other
 * cases cover the resource path rule, the tag map that exporting a reference needs, and compiling
 * only items flagged as user data.
 */
package net.norrano.psmodel.lite.service;

import static net.norrano.psmodel.lite.service.ModelTreeStorageTest.codeList;
import static net.norrano.psmodel.lite.service.ModelTreeStorageTest.service;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;

import net.norrano.psmodel.core.domain.PSCodeItem;
import net.norrano.psmodel.core.domain.PSCodeList;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.IPSModelLiteService;
import net.norrano.psmodel.lite.util.PSModelImpExpUtils;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModelExportCompileTest {

	/**
	 * One shared mapper writes the item lines and reads the exported and compiled JSON back.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();

	@TempDir
	Path work;

	@BeforeEach
	void newSession() {
		PSModelServiceSession.setCurrent(new PSModelServiceSession());
	}

	@AfterEach
	void clearMaps() {
		// These maps are per-thread, so leaving them set would leak into the next test that runs
		// on the same thread.
		PSModelImpExpUtils.setKeyMap(null);
		PSModelImpExpUtils.setCountMap2(null);
		PSModelImpExpUtils.setUniqueTagMap(null);
	}

	/**
	 * Stores a code list, lays its items out in a resource folder by getModelResPath and returns
	 * the stored code list without its items.
	 */
	private PSCodeList storeWithResFolder(Path resFolder) throws Exception {
		PSCodeList codeList = codeList("Colors", "RED", "BLUE");
		service("PSCODELIST").create(codeList);
		PSCodeList read = (PSCodeList) service("PSCODELIST").get(codeList.getId());
		IPSModelLiteService items = (IPSModelLiteService) service("PSCODEITEM");
		for (PSCodeItem item : read.getPSCodeItemsIf()) {
			Path file = resFolder.resolve(items.getModelResPath(item));
			Files.createDirectories(file.getParent());
			// Both items resolve to the same file, PSCODEITEM/PSCODELIST#<list id>#ALL.txt, so
			// CREATE with APPEND lets each one add its own JSON line.
			Files.writeString(file, MAPPER.writeValueAsString(item) + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		}
		// With the loaded items dropped, any items in the export cannot come from this object's
		// list.
		read.reset("pscodeitems");
		return read;
	}

	@Test
	@SuppressWarnings("unchecked")
	void exportAModelToAFolderAndToAMap() throws Exception {
		Path resFolder = work.resolve("res");
		PSCodeList codeList = storeWithResFolder(resFolder);
		IPSModelLiteService codeLists = (IPSModelLiteService) service("PSCODELIST");

		codeLists.exportModel(codeList, work.toString(), resFolder.toString());
		Map<String, Object> data = MAPPER.readValue(work.resolve("PSCODELIST.json").toFile(), Map.class);
		assertEquals("Colors", data.get("codename"));
		// The code list's own pscodelistid is left out of the export, while each exported item
		// still carries it.
		assertFalse(data.containsKey("pscodelistid"));
		List<Map<String, Object>> items = (List<Map<String, Object>>) data.get("pscodeitems");
		// The items come out as BLUE then RED, not in the RED, BLUE order in which they were
		// created.
		assertEquals(List.of("BLUE", "RED"), List.of(items.get(0).get("codeitemvalue"), items.get(1).get("codeitemvalue")));
		assertEquals(codeList.getId(), items.get(0).get("pscodelistid"));

		// The export that returns a map must hold exactly what the folder export wrote.
		assertEquals(data, MAPPER.convertValue(codeLists.exportModel(codeList, resFolder.toString()), Map.class));
	}

	@Test
	@SuppressWarnings("unchecked")
	void compileAnExportedFolder() throws Exception {
		Path resFolder = work.resolve("res");
		Path exported = Files.createDirectories(work.resolve("export"));
		Path out = work.resolve("out");
		IPSModelLiteService codeLists = (IPSModelLiteService) service("PSCODELIST");
		codeLists.exportModel(storeWithResFolder(resFolder), exported.toString(), resFolder.toString());

		Map<String, String> keyMap = new HashMap<>();
		Map<String, Integer> counts = new HashMap<>();
		PSModelImpExpUtils.setKeyMap(keyMap);
		PSModelImpExpUtils.setCountMap2(counts);
		// Neither pass gets a model or data, and the exported folder is passed as the resource
		// folder; pass 1 must record one key per item, each prefixed with "pscodeitem/".
		codeLists.compileModel(null, null, out.toString(), exported.toString(), 1);
		assertEquals(2, keyMap.keySet().stream().filter(key -> key.startsWith("pscodeitem/")).count());
		codeLists.compileModel(null, null, out.toString(), exported.toString(), 2);

		// Count map 2 ends with one code list and two items.
		assertEquals(Map.of("PSCODELIST", 1, "PSCODEITEM", 2), counts);
		List<String> lists = Files.readAllLines(out.resolve("DATA/PSCODELIST/ALL.txt"));
		Map<String, Object> codeList = MAPPER.readValue(lists.get(0), Map.class);
		assertEquals("Colors", codeList.get("codename"));
		// Compile restores the pscodelistid that export left out, equal to the code list's id.
		assertEquals(codeList.get("id"), codeList.get("pscodelistid"));
		List<String> items = Files.readAllLines(out.resolve("DATA/PSCODEITEM/ALL.txt"));
		// Blank lines are dropped so that only record lines are counted.
		items.removeIf(String::isEmpty);
		assertEquals(2, items.size());
		for (String item : items) {
			// Every compiled item points back at the compiled code list's id.
			assertEquals(codeList.get("id"), MAPPER.readValue(item, Map.class).get("pscodelistid"));
		}
	}

	@Test
	void resourcePathOfAModel() throws Exception {
		IPSModelLiteService items = (IPSModelLiteService) service("PSCODEITEM");
		PSCodeItem item = new PSCodeItem();
		item.setPSCodeListId("C1");
		// With no id the resource path is null, even though the parent id is set.
		assertNull(items.getModelResPath(item));
		item.setId("I1");
		// The path is the type folder plus PARENTTYPE#parentId#ALL.txt; for parent C1 that gives
		// PSCODEITEM/PSCODELIST#C1#ALL.txt, whatever the item id.
		assertEquals("PSCODEITEM" + File.separator + "PSCODELIST#C1#ALL.txt", items.getModelResPath(item));
	}

	@Test
	void exportOfAReferenceNeedsAUniqueTagMap() throws Exception {
		Path resFolder = work.resolve("res");
		PSCodeList codeList = storeWithResFolder(resFolder);
		codeList.setPSModuleId("M1");
		IPSModelLiteService codeLists = (IPSModelLiteService) service("PSCODELIST");

		// A set module id is a reference; with no unique tag map on this thread, the export fails
		// with this fixed message.
		Exception ex = assertThrows(Exception.class, () -> codeLists.exportModel(codeList, work.toString(), resFolder.toString()));
		assertEquals("没有实现", ex.getMessage());

		// The key is the lower-cased type and id joined by "/", and the mapped tag replaces the
		// module id in the written file.
		PSModelImpExpUtils.setUniqueTagMap(Map.of("psmodule/m1", "Sales"));
		codeLists.exportModel(codeList, work.toString(), resFolder.toString());
		assertTrue(Files.readString(work.resolve("PSCODELIST.json")).contains("\"psmoduleid\" : \"Sales\""));
	}

	@Test
	void compileOnlyUserDataModelItems() throws Exception {
		IPSModelLiteService items = (IPSModelLiteService) service("PSSYSDMITEM");
		PSModelImpExpUtils.setKeyMap(new HashMap<>());
		PSModelImpExpUtils.setCountMap2(new HashMap<>());
		// Each flag value gets its own folder holding one item file, and both compile into the
		// same output folder.
		for (String flag : List.of("0", "1")) {
			Path folder = Files.createDirectories(work.resolve("item" + flag));
			Files.writeString(folder.resolve("PSSYSDMITEM.json"), "{\"pssysdmitemname\":\"ITEM" + flag + "\",\"userflag\":" + flag + "}");
			items.compileModel(null, null, work.resolve("out").toString(), folder.toString(), 2);
		}
		List<String> compiled = Files.readAllLines(work.resolve("out/DATA/PSSYSDMITEM/ALL.txt"));
		compiled.removeIf(String::isEmpty);
		// Only the item with userflag 1 is written.
		assertEquals(1, compiled.size());
		assertEquals("ITEM1", MAPPER.readValue(compiled.get(0), Map.class).get("pssysdmitemname"));
	}

	@Test
	void compileAModelFileWithNoKeyMapSet() throws Exception {
		IPSModelLiteService items = (IPSModelLiteService) service("PSSYSDMITEM");
		Files.writeString(work.resolve("PSSYSDMITEM.json"), "{\"pssysdmitemname\":\"ITEM1\",\"userflag\":1}");
		// This test sets no key map or count map, and pass 2 must still write the item.
		items.compileModel(null, null, work.resolve("out").toString(), work.toString(), 2);
		assertTrue(Files.readString(work.resolve("out/DATA/PSSYSDMITEM/ALL.txt")).contains("\"ITEM1\""));
	}
}
