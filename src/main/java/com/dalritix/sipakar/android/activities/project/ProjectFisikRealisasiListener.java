/*
 * Callbacks through which ProjectFisikRealisasiPresenter reports list, delete and add results:
 * success with the parsed body, failure with a message and status code, or a loading flag. Edit
 * results also arrive through the Add trio.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoProjectFisikRealisasi;

public interface ProjectFisikRealisasiListener  {
    void onProjectFisikRealisasiSucceed(DtoProjectFisikRealisasi response);
    void onProjectFisikRealisasiFailure(String response, int status);
    /**
     * The flag is a boxed Boolean; the presenter passes primitive values that are autoboxed.
     */
    void onProjectFisikRealisasiLoading(Boolean alert);

    void onProjectFisikRealisasiDeleteSucceed(DtoProjectFisikRealisasi response);
    void onProjectFisikRealisasiDeleteFailure(String response, int status);
    void onProjectFisikRealisasiDeleteLoading(Boolean alert);

    void onProjectFisikRealisasiAddSucceed(DtoProjectFisikRealisasi response);
    void onProjectFisikRealisasiAddFailure(String response, int status);
    void onProjectFisikRealisasiAddLoading(Boolean alert);
}
