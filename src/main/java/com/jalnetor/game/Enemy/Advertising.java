package com.jalnetor.game.Enemy;

//Класс рекламы
public class Advertising {

}
