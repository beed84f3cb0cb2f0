/*
 * Binds the lite model service base to PSSysDataSyncAgent records, producing a new domain object
 * and an unconfigured PSModelFilter on each call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysDataSyncAgent;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysDataSyncAgentLiteService extends PSModelLiteServiceBase<PSSysDataSyncAgent, PSModelFilter> {

	public PSSysDataSyncAgentLiteService() {
		super();
	}

	@Override
	public PSSysDataSyncAgent createDomain() {
		return new PSSysDataSyncAgent();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSDATASYNCAGENT" when single is true and "PSSYSDATASYNCAGENTS", the single name
	 * plus "S", otherwise.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSDATASYNCAGENT" : "PSSYSDATASYNCAGENTS";
	}
}
