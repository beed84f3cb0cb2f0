package net.norrano.psmodel.core.util;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class PSModelServiceFactoryTest {

	public static class TestModel extends PSModelBase {
	}

	public static class BaseService extends PSModelServiceBase<TestModel, PSModelFilter> {

		@Override
		public TestModel createDomain() {
			return new TestModel();
		}

		@Override
		public PSModelFilter createFilter() {
			return new PSModelFilter();
		}

		@Override
		public String getModelName(boolean single) {
			return single ? "TESTMODEL" : "TESTMODELS";
		}

		@Override
		public List<TestModel> select(PSModelFilter f) {
			return List.of();
		}

		@Override
		protected TestModel doGet(String key, boolean tryMode) {
			return null;
		}

		@Override
		protected void doCreate(TestModel m) {
		}
	}

	public static class ExService extends BaseService {
	}

	@Test
	void laterRegistrationReplacesEarlierAndUnknownTypeIsRefused() throws Exception {
		PSModelServiceFactory factory = new PSModelServiceFactory();
		factory.registerPSModelService("TESTMODEL", BaseService.class);
		assertInstanceOf(BaseService.class, factory.getPSModelService("TESTMODEL"));

		factory.registerPSModelService("TESTMODEL", ExService.class);
		IPSModelService service = factory.getPSModelService("TESTMODEL");
		assertInstanceOf(ExService.class, service);
		assertSame(service, factory.getPSModelService("TESTMODEL"));

		Exception ex = assertThrows(Exception.class, () -> factory.getPSModelService("NOSUCHMODEL"));
		assertTrue(ex.getMessage().contains("NOSUCHMODEL"));
	}
}
