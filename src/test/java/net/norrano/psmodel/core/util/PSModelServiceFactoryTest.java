/*
 * Checks that registering a second class for a model type replaces the first, that lookups reuse
 * the created service, and that an unknown type raises an error that names it.
 */
package net.norrano.psmodel.core.util;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.norrano.psmodel.lite.service.PSCodeItemLiteService;
import net.norrano.psmodel.lite.service.ex.PSCodeItemLiteServiceEx;

import org.junit.jupiter.api.Test;

class PSModelServiceFactoryTest {

	@Test
	void laterRegistrationReplacesEarlierAndUnknownTypeIsRefused() throws Exception {
		PSModelServiceFactory factory = new PSModelServiceFactory();
		factory.registerPSModelService("PSCODEITEM", PSCodeItemLiteService.class);
		assertSame(PSCodeItemLiteService.class, factory.getPSModelService("PSCODEITEM").getClass());

		factory.registerPSModelService("PSCODEITEM", PSCodeItemLiteServiceEx.class);
		IPSModelService service = factory.getPSModelService("PSCODEITEM");
		assertInstanceOf(PSCodeItemLiteServiceEx.class, service);
		// The second lookup returns the same instance, so the factory caches the service it
		// creates.
		assertSame(service, factory.getPSModelService("PSCODEITEM"));

		// Looking up an unregistered type throws rather than returning null.
		Exception ex = assertThrows(Exception.class, () -> factory.getPSModelService("PSNOSUCHMODEL"));
		assertTrue(ex.getMessage().contains("PSNOSUCHMODEL"));
	}
}
