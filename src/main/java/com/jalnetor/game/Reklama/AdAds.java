package com.jalnetor.game.Reklama;

/**
 * Interface that defines the requirements for ad medation
 */

// интерфейс для андроида
public interface AdAds {
	/**
	 * Platform code supplies this. JalneTorGame keeps it in mod, which stays null after the
	 * no-argument constructor.
	 */
	void show(); // абстрактный открытый метод 
}
