/*
 * Wraps one M_Upload_File as file_data alongside M_Result's members; file_data stays null until
 * setFile_data is called.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.M_Result;
import com.valtabex.makub.services.response.model.M_Upload_File;

public class P_Upload_File extends M_Result {
private M_Upload_File file_data;

    public M_Upload_File getFile_data() {
        return file_data;
    }

    public void setFile_data(M_Upload_File file_data) {
        this.file_data = file_data;
    }


}
