/*
 * Adapts the generic lite model service to PSSysUserRoleData by supplying new PSSysUserRoleData
 * objects, a default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysUserRoleData;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysUserRoleDataLiteService extends PSModelLiteServiceBase<PSSysUserRoleData, PSModelFilter> {

	public PSSysUserRoleDataLiteService() {
		super();
	}

	@Override
	public PSSysUserRoleData createDomain() {
		return new PSSysUserRoleData();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSSYSUSERROLEDATA" : "PSSYSUSERROLEDATAS";
	}
}
