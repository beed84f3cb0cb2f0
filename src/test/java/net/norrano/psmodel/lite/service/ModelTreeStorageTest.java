/*
 * Exercises model-tree storage through the lite services. Each test stores parent models together
 * with their child lists, then checks the result two ways: by reading the models back through a
 * service, and by reading the raw rows from the current session's storage. The helpers build a
 * logic or a code list with predictable children. A fresh session is set before each test, so
 * every row a test counts was written by that test alone.
 */
package net.norrano.psmodel.lite.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSCodeItem;
import net.norrano.psmodel.core.domain.PSCodeList;
import net.norrano.psmodel.core.domain.PSDELogic;
import net.norrano.psmodel.core.domain.PSDELogicLink;
import net.norrano.psmodel.core.domain.PSDELogicNode;
import net.norrano.psmodel.core.domain.PSDELogicParam;
import net.norrano.psmodel.core.domain.PSSysTCInput;
import net.norrano.psmodel.core.domain.PSSysTestCase;
import net.norrano.psmodel.core.util.IPSModel;
import net.norrano.psmodel.core.util.IPSModelFilter;
import net.norrano.psmodel.core.util.IPSModelService;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.IPSModelLiteService;
import net.norrano.psmodel.lite.util.PSModelLiteServiceFactory;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ModelTreeStorageTest {

	/**
	 * Counts such as "exactly one PSDELOGIC row" and the empty-table check further down hold only
	 * because each test starts from a new, empty session.
	 */
	@BeforeEach
	void newSession() {
		PSModelServiceSession.setCurrent(new PSModelServiceSession());
	}

	static IPSModelService service(String type) throws Exception {
		return PSModelLiteServiceFactory.getCurrent().getPSModelService(type);
	}

	/**
	 * Passing a null condition to select is relied on to return every stored row of the type.
	 */
	static List<Map<String, Object>> rows(String type) throws Exception {
		return PSModelServiceSession.getCurrent().getPSModelStorage().select(type, null);
	}

	/**
	 * Builds a logic with one node per id, one link from the first node to the last, and one
	 * parameter named "Default". At least one node id is required, because nodeIds[0] is read.
	 * With a single id the link starts and ends on that same node.
	 */
	static PSDELogic logic(String codeName, String... nodeIds) {
		PSDELogic logic = new PSDELogic();
		logic.setCodeName(codeName);
		logic.set("psdelogicname", codeName + " logic");
		for (String nodeId : nodeIds) {
			PSDELogicNode node = new PSDELogicNode();
			node.setId(nodeId);
			node.set("psdelogicnodename", nodeId);
			logic.getPSDELogicNodesIf().add(node);
		}
		PSDELogicLink link = new PSDELogicLink();
		// The link refers to the caller's node ids. The first test shows that storage replaces
		// these ids and rewrites the link to point at the new ones.
		link.setSrcPSDELogicNodeId(nodeIds[0]);
		link.setDstPSDELogicNodeId(nodeIds[nodeIds.length - 1]);
		logic.getPSDELogicLinksIf().add(link);
		PSDELogicParam param = new PSDELogicParam();
		param.setPSDELogicParamName("Default");
		logic.getPSDELogicParamsIf().add(param);
		return logic;
	}

	/**
	 * Builds a code list whose items have descending order values, counting down from the number
	 * of values. For ("RED", "BLUE"), RED gets 2 and BLUE gets 1.
	 */
	static PSCodeList codeList(String codeName, String... values) {
		PSCodeList codeList = new PSCodeList();
		codeList.setCodeName(codeName);
		codeList.set("pscodelistname", codeName + " list");
		for (int i = 0; i < values.length; i++) {
			PSCodeItem item = new PSCodeItem();
			item.setCodeItemValue(values[i]);
			item.set("pscodeitemname", values[i]);
			item.set("ordervalue", values.length - i);
			codeList.getPSCodeItemsIf().add(item);
		}
		return codeList;
	}

	@Test
	void storeAModelTreeAndReadItBack() throws Exception {
		PSDELogic logic = logic("Calc", "N1", "N2");
		service("PSDELOGIC").create(logic);
		assertNotNull(logic.getId());

		PSDELogic read = (PSDELogic) service("PSDELOGIC").get(logic.getId());
		assertEquals("Calc", read.getCodeName());
		List<String> nodeIds = new ArrayList<>();
		for (PSDELogicNode node : read.getPSDELogicNodesIf()) {
			nodeIds.add(node.getId());
			// Stored children receive fresh ids, so none of the ids supplied by the caller survive
			// the round trip.
			assertFalse(List.of("N1", "N2").contains(node.getId()));
		}
		assertEquals(2, nodeIds.size());
		PSDELogicLink link = read.getPSDELogicLinksIf().get(0);
		// The link must now point at the new node ids, in the same order the nodes were read back.
		assertEquals(nodeIds.get(0), link.getSrcPSDELogicNodeId());
		assertEquals(nodeIds.get(1), link.getDstPSDELogicNodeId());
		assertEquals("Default", read.getPSDELogicParamsIf().get(0).getPSDELogicParamName());

		// Each child row holds the parent's id and a copy of the parent's name column, and not
		// just the parent id.
		for (Map<String, Object> row : rows("PSDELOGICNODE")) {
			assertEquals(logic.getId(), row.get("psdelogicid"));
			assertEquals("Calc logic", row.get("psdelogicname"));
		}
	}

	@Test
	void importOfAStoredModelReplacesItsChildren() throws Exception {
		PSDELogic logic = logic("Calc", "N1", "N2");
		service("PSDELOGIC").create(logic);

		PSDELogic update = logic("Calc2", "A", "B", "C");
		// The update reuses the stored id, so the import overwrites the existing logic instead of
		// adding a second one. The row counts then show that the old children were replaced rather
		// than merged: 3 nodes, not 5.
		update.setId(logic.getId());
		((IPSModelLiteService) service("PSDELOGIC")).importModel(update);

		assertEquals(1, rows("PSDELOGIC").size());
		assertEquals("Calc2", rows("PSDELOGIC").get(0).get("codename"));
		assertEquals(3, rows("PSDELOGICNODE").size());
		assertEquals(1, rows("PSDELOGICLINK").size());
		assertEquals(1, rows("PSDELOGICPARAM").size());
		PSDELogic read = (PSDELogic) service("PSDELOGIC").get(logic.getId());
		assertEquals(3, read.getPSDELogicNodesIf().size());
	}

	@Test
	void importWithARepeatedIdKeepsTheStoredChildren() throws Exception {
		PSDELogic logic = logic("Calc", "N1", "N2");
		service("PSDELOGIC").create(logic);

		PSDELogic update = logic("Calc2", "X");
		update.setId(logic.getId());
		// Giving the parameter the same id as node "X" makes two children share an id. The import
		// must fail with that exact message and leave the previously stored 2 nodes and 1
		// parameter untouched.
		update.getPSDELogicParamsIf().get(0).setId("X");
		Exception ex = assertThrows(Exception.class, () -> ((IPSModelLiteService) service("PSDELOGIC")).importModel(update));
		assertEquals("重复", ex.getMessage());

		assertEquals(2, rows("PSDELOGICNODE").size());
		assertEquals(1, rows("PSDELOGICPARAM").size());
	}

	@Test
	void selectModelsByFieldConditions() throws Exception {
		service("PSDELOGIC").create(logic("Calc", "N1"));
		service("PSDELOGIC").create(logic("Check", "N1"));

		IPSModelService logicService = service("PSDELOGIC");
		IPSModelFilter filter = logicService.createFilter();
		// The filter matches on the stored column name "codename" with an "EQ" operator.
		filter.setFieldCond("codename", "EQ", "Check");
		List<PSDELogic> logics = logicService.select(filter);
		assertEquals(1, logics.size());
		assertEquals("Check", logics.get(0).getCodeName());
	}

	@Test
	void findAModelByItsTagPath() throws Exception {
		service("PSCODELIST").create(codeList("Colors", "RED", "BLUE"));
		PSCodeList other = codeList("Sizes", "RED");
		// Both lists hold an item with value RED. The Sizes item is also given the code name
		// "Large", and the lookup "Sizes/Large" below is expected to resolve to it.
		other.getPSCodeItemsIf().get(0).setCodeName("Large");
		service("PSCODELIST").create(other);
		service("PSDELOGIC").create(logic("Calc", "N1"));

		IPSModelLiteService codeLists = (IPSModelLiteService) service("PSCODELIST");
		assertTrue(codeLists.containsModel("PSCODEITEM", 2));
		assertFalse(codeLists.containsModel("PSCODEITEM", 3));
		// The tag path is the parent's code name followed by the child's key. An empty PSCodeList
		// is passed as the parent, so the search is not limited to any single stored list.
		IPSModel item = codeLists.getModel(new PSCodeList(), "PSCODEITEM", "Colors/BLUE");
		assertEquals("BLUE", item.get("pscodeitemname"));
		item = codeLists.getModel(new PSCodeList(), "PSCODEITEM", "Sizes/Large");
		assertEquals(other.getId(), item.get("pscodelistid"));

		IPSModelLiteService logics = (IPSModelLiteService) service("PSDELOGIC");
		// Logic parameters are found by their parameter name, here "Default".
		IPSModel param = logics.getModel(new PSDELogic(), "PSDELOGICPARAM", "Calc/Default");
		assertEquals("Default", ((PSDELogicParam) param).getPSDELogicParamName());

		PSSysTestCase testCase = new PSSysTestCase();
		testCase.setCodeName("Div");
		for (String name : List.of("dividend", "divisor")) {
			PSSysTCInput input = new PSSysTCInput();
			// The inputs get only a name, and that name is what the "Div/divisor" path resolves
			// against.
			input.set("pssystcinputname", name);
			testCase.getPSSysTCInputsIf().add(input);
		}
		service("PSSYSTESTCASE").create(testCase);
		IPSModelLiteService testCases = (IPSModelLiteService) service("PSSYSTESTCASE");
		IPSModel input = testCases.getModel(new PSSysTestCase(), "PSSYSTCINPUT", "Div/divisor");
		assertEquals("divisor", input.getName());
		assertEquals(testCase.getId(), ((PSSysTCInput) input).getPSSysTestCaseId());
		PSSysTestCase stored = new PSSysTestCase();
		stored.setId(testCase.getId());
		// When the parent passed in carries a stored id, the path leaves out the parent segment
		// and only "divisor" is given.
		assertEquals(input.getId(), testCases.getModel(stored, "PSSYSTCINPUT", "divisor").getId());
	}

	@Test
	void referenceToAModelNotInStorageIsRefused() throws Exception {
		PSDELogic logic = logic("Calc", "N1");
		// The entity id points at nothing in storage. Create must refuse it with a message naming
		// PSDEID and must write no PSDELOGIC row.
		logic.setPSDEId("NOSUCHENTITY");
		Exception ex = assertThrows(Exception.class, () -> service("PSDELOGIC").create(logic));
		assertTrue(ex.getMessage().contains("PSDEID"), ex.getMessage());
		assertTrue(rows("PSDELOGIC").isEmpty());
	}
}
