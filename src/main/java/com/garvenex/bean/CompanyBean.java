package com.garvenex.bean;

import java.io.Serializable;

/**
 * Company returned under "company" to UploadBlackActivity; no screen reads a field of it yet.
 */
public class CompanyBean implements Serializable {
}
