/*
 * Checks the in-memory row storage: selecting rows by several field conditions, and refusing both
 * a duplicate insert and an update of an absent row without changing the stored data.
 */
package net.norrano.psmodel.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PSModelMemoryStorageTest {

	/**
	 * Builds a row keyed by lower-case field names, with the parent list id under pscodelistid.
	 */
	private static Map<String, Object> row(String id, String parentId, Object orderValue) {
		Map<String, Object> row = new LinkedHashMap<>();
		row.put("id", id);
		row.put("pscodelistid", parentId);
		row.put("ordervalue", orderValue);
		return row;
	}

	@Test
	void selectReturnsRowsMeetingEveryCondition() throws Exception {
		PSModelMemoryStorage storage = new PSModelMemoryStorage();
		storage.insert("PSCODEITEM", row("I1", "L1", 1));
		storage.insert("PSCODEITEM", row("I2", "L1", 2));
		storage.insert("PSCODEITEM", row("I3", "L2", 1));

		PSModelFilter filter = new PSModelFilter();
		// An upper-case field name, and the string "1" compared against a stored integer 1, must
		// still match, because only I1 is expected back.
		filter.setFieldCond("PSCODELISTID", "EQ", "L1");
		filter.setFieldCond("ordervalue", "EQ", "1");
		List<Map<String, Object>> rows = storage.select("PSCODEITEM", filter);

		assertEquals(1, rows.size());
		assertEquals("I1", rows.get(0).get("id"));
	}

	@Test
	void duplicateInsertAndUpdateOfMissingRowAreRefused() throws Exception {
		PSModelMemoryStorage storage = new PSModelMemoryStorage();
		storage.insert("PSCODEITEM", row("I1", "L1", 1));

		assertThrows(Exception.class, () -> storage.insert("PSCODEITEM", row("I1", "L2", 2)));
		assertThrows(Exception.class, () -> storage.update("PSCODEITEM", row("I9", "L1", 1), false));
		// The refused insert left the first row's parent, L1, in place.
		assertEquals("L1", storage.get("PSCODEITEM", "I1", false).get("pscodelistid"));
	}
}
