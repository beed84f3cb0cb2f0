/*
 * Checks that the service factory maps model type names to the expected service classes and
 * rejects unknown types with an error that names the type. A second test reads the factory's own
 * source text, extracts every type string passed to registerPSModelService, and confirms that each
 * service reports that same type as its model name.
 */
package net.norrano.psmodel.lite.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.norrano.psmodel.lite.service.PSSysWFModeLiteService;
import net.norrano.psmodel.lite.service.ex.PSAppModuleLiteServiceEx;
import net.norrano.psmodel.lite.service.ex.PSCodeItemLiteServiceEx;
import net.norrano.psmodel.lite.service.ex.PSDEListItemLiteServiceEx;
import net.norrano.psmodel.lite.service.ex.PSDELogicLiteServiceEx;

import org.junit.jupiter.api.Test;

class PSModelLiteServiceFactoryTest {

	@Test
	void lookUpTheServiceForAModelType() throws Exception {
		PSModelLiteServiceFactory factory = PSModelLiteServiceFactory.getCurrent();
		// Some types are expected to resolve to the extended "Ex" service classes, while
		// PSSYSWFMODE resolves to its plain service class.
		assertSame(PSCodeItemLiteServiceEx.class, factory.getPSModelService("PSCODEITEM").getClass());
		assertSame(PSDELogicLiteServiceEx.class, factory.getPSModelService("PSDELOGIC").getClass());
		assertSame(PSDEListItemLiteServiceEx.class, factory.getPSModelService("PSDELISTITEM").getClass());
		assertSame(PSAppModuleLiteServiceEx.class, factory.getPSModelService("PSAPPMODULE").getClass());
		assertSame(PSSysWFModeLiteService.class, factory.getPSModelService("PSSYSWFMODE").getClass());

		Exception ex = assertThrows(Exception.class, () -> factory.getPSModelService("PSNOSUCHMODEL"));
		assertTrue(ex.getMessage().contains("PSNOSUCHMODEL"));
	}

	@Test
	void everyRegisteredServiceIsNamedForItsType() throws Exception {
		// The path is resolved against the working directory, so the test has to be run from the
		// project root.
		String source = Files.readString(Paths.get("src/main/java/net/norrano/psmodel/lite/util/PSModelLiteServiceFactory.java"));
		// Only types written as a literal string directly after the call are captured, limited to
		// upper-case letters and digits.
		Matcher matcher = Pattern.compile("registerPSModelService\\(\"([A-Z0-9]+)\"").matcher(source);
		int count = 0;
		while (matcher.find()) {
			String type = matcher.group(1);
			assertEquals(type, PSModelLiteServiceFactory.getCurrent().getPSModelService(type).getModelName(true));
			count++;
		}
		// The count is pinned, so adding or removing a registration means updating this number as
		// well.
		assertEquals(360, count);
	}
}
