/*
 * Drives the model-lite services over one code list. The list is created, fetched back by id, and
 * each fetched item is written as a JSON line under res at a path its service chooses. The fetched
 * list then has pscodeitems reset and is exported. The export is compiled twice, pass 1 then pass
 * 2, into out, after a count map is registered, and every file in the temporary work folder is
 * printed in sorted order.
 */
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.fasterxml.jackson.databind.ObjectMapper;

import net.norrano.psmodel.core.domain.PSCodeItem;
import net.norrano.psmodel.core.domain.PSCodeList;
import net.norrano.psmodel.core.util.IPSModelService;
import net.norrano.psmodel.lite.util.IPSModelLiteService;
import net.norrano.psmodel.lite.util.PSModelImpExpUtils;
import net.norrano.psmodel.lite.util.PSModelLiteServiceFactory;

/**
 * Stores a code list with two items, reads it back, exports it to a folder and compiles that folder.
 */
public class Example {

	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		IPSModelService codeLists = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSCODELIST");
		// Cast here because getModelResPath is called through IPSModelLiteService; a service of
		// another type fails with ClassCastException at this line.
		IPSModelLiteService codeItems = (IPSModelLiteService) PSModelLiteServiceFactory.getCurrent().getPSModelService("PSCODEITEM");

		PSCodeList codeList = new PSCodeList();
		codeList.setCodeName("Colors");
		for (String value : new String[] { "RED", "BLUE" }) {
			PSCodeItem item = new PSCodeItem();
			item.setCodeItemValue(value);
			codeList.getPSCodeItemsIf().add(item);
		}
		codeLists.create(codeList);
		// getId is read after create, and that value is the key passed to get; the cast fails if
		// get returns a model of another type.
		PSCodeList read = (PSCodeList) codeLists.get(codeList.getId());
		System.out.println("stored and read back: " + mapper.writeValueAsString(read));

		Path work = Files.createTempDirectory("psmodel-example");
		Path resFolder = work.resolve("res");
		for (PSCodeItem item : read.getPSCodeItemsIf()) {
			Path file = resFolder.resolve(codeItems.getModelResPath(item));
			Files.createDirectories(file.getParent());
			// CREATE with APPEND means two items given the same res path share one file, RED's
			// line then BLUE's, instead of the second overwriting the first.
			Files.writeString(file, mapper.writeValueAsString(item) + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		}
		Path exported = Files.createDirectories(work.resolve("export"));
		// Runs only after the loop above has taken the items from read, with the same literal key
		// that getPSCodeItemsIf uses.
		read.reset("pscodeitems");
		((IPSModelLiteService) codeLists).exportModel(read, exported.toString(), resFolder.toString());

		Path out = work.resolve("out");
		PSModelImpExpUtils.setKeyMap(new HashMap<String, String>());
		Map<String, Integer> counts = new HashMap<>();
		PSModelImpExpUtils.setCountMap2(counts);
		((IPSModelLiteService) codeLists).compileModel(null, null, out.toString(), exported.toString(), 1);
		((IPSModelLiteService) codeLists).compileModel(null, null, out.toString(), exported.toString(), 2);
		System.out.println("compiled: " + counts);

		try (Stream<Path> files = Files.walk(work)) {
			// Sorting by Path order keeps the printout stable between runs; the cast lets the
			// stream's iterator feed a for-each loop.
			for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
				System.out.println("== " + work.relativize(file));
				System.out.println(Files.readString(file).trim());
			}
		}
	}
}
