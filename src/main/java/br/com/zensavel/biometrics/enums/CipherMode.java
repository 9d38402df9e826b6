package br.com.zensavel.biometrics.enums;

/**
 * Two-valued direction flag: each value selects one direction of the cipher operation.
 */
public enum CipherMode {
    //region VALORES
    ENCRYPT,
    DECRYPT
    //endregion
}
