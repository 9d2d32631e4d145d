/*
 * Implements EmptyContract.Model without adding any members of its own.
 */
package com.valbeto.module_lib.model;

import com.valbeto.module_lib.contract.EmptyContract;

public class EmptyModel implements EmptyContract.Model {
}
