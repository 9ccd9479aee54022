/*
 * Holds the temperature value object inside a TemperatureLiveData, plus two string LiveData
 * fields, and passes refresh requests straight to that LiveData. The nested Factory lets a
 * ViewModelProvider build this class, or any ViewModel with a public constructor taking
 * TemperatureBaseVo, and hands each instance the same value object it received.
 */
package com.android.xbhFit.ui.health.temperature;

import com.android.xbhFit.data.vo.temperature.TemperatureBaseVo;
import com.android.xbhFit.data.vo.temperature.TemperatureLiveData;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

public class TemperatureViewModel extends ViewModel {
    private final String TAG = getClass().getSimpleName();

    /**
     * Created once in the constructor; getVo returns this same instance every time.
     */
    private TemperatureLiveData<TemperatureBaseVo> voLiveData;
    public MutableLiveData<String> timeIntervalLiveData = new MutableLiveData<>();
    public MutableLiveData<String> timeIntervalTemperatureValueLiveData = new MutableLiveData<>();

    public TemperatureViewModel(TemperatureBaseVo temperatureBaseVo) {
        this.voLiveData = new TemperatureLiveData<>(temperatureBaseVo);
    }

    public TemperatureLiveData<TemperatureBaseVo> getVo() {
        return voLiveData;
    }

    public void refresh(String timeStayIntro, long timeStart, long timeEnd) {
        voLiveData.refresh(timeStayIntro, timeStart, timeEnd);
    }

    public static class Factory implements ViewModelProvider.Factory {
        private TemperatureBaseVo temperatureBaseVo;

        public Factory(TemperatureBaseVo temperatureBaseVo) {
            this.temperatureBaseVo = temperatureBaseVo;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            if (ViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    // getConstructor finds only a public constructor whose single parameter type
                    // is exactly TemperatureBaseVo; a class without one fails with
                    // NoSuchMethodException.
                    Constructor<T> constructor = modelClass.getConstructor(TemperatureBaseVo.class);
                    return constructor.newInstance(temperatureBaseVo);
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
            // Reached only when modelClass is not a ViewModel subtype, which the bound on T rules out
            // except through raw or unchecked calls.
            return null;
        }
    }
}
