/*
 * Receives the results of the realisasi keuangan list, add and delete requests, with one success,
 * one failure and one loading callback per operation. Success delivers the parsed
 * DtoProjectKeuanganRealisasi, failure delivers an error message with the HTTP response code, and
 * loading passes a boxed Boolean to start or stop progress display.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoProjectKeuanganRealisasi;

public interface ProjectKeuanganRealisasiListener {
    void onProjectKeuanganRealisasiSucceed(DtoProjectKeuanganRealisasi projectKeuanganRealisasi);
    void onProjectKeuanganRealisasiFailure(String errMsg,int http_code_response);
    void onProjectKeuanganRealisasiLoading(Boolean loading);

    void onProjectKeuanganRealisasiAddSucceed(DtoProjectKeuanganRealisasi projectKeuanganRealisasi);
    void onProjectKeuanganRealisasiAddFailure(String errMsg,int http_code_response);
    void onProjectKeuanganRealisasiAddLoading(Boolean loading);

    void onProjectKeuanganRealisasiDeleteSucceed(DtoProjectKeuanganRealisasi projectKeuanganRealisasi);
    void onProjectKeuanganRealisasiDeleteFailure(String errMsg,int http_code_response);
    void onProjectKeuanganRealisasiDeleteLoading(Boolean loading);
}
