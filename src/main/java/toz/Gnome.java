package toz;

import java.awt.geom.Rectangle2D;

import robocode.AdvancedRobot;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

public class Gnome extends AdvancedRobot {
	static double absoluteBearing;
	/**
	 * Serves as both move distance and travel sign, and is static, so it carries over between
	 * rounds.
	 */
	static double direction = 150;
	public void run() {
		setAdjustGunForRobotTurn(true);
		while (true) {
			setTurnRadarRightRadians(Double.POSITIVE_INFINITY);
			// Gives about a 7% chance per tick to reverse.
			if (Math.random() > .93) {
				direction = -direction;
			}
			setAhead(direction);
			execute();
		}
	}

	/**
	 * The gun lead assumes bullet speed 14, which is 20 - 3 × 2 for the power-2 shot.
	 */
	public void onScannedRobot(ScannedRobotEvent e) {
		// Calculamos el ángulo absoluto hacia el enemigo en radianes
		absoluteBearing = e.getBearingRadians() + getHeadingRadians();
		// Perpendicular to the enemy, so the robot circles it.
		double wantedHeading = absoluteBearing + Math.PI / 2;
		// Contador de pasos de corrección
		int stepsToFit = 0;
		// Mientras el punto de destino esté fuera del cuadro (arena de 800x600 menos márgenes)
		while (!new Rectangle2D.Double(18 + 4, 18 + 4, 800 - 18 * 2 - 8, 600 - 18 * 2 - 8).contains(getX()
				+ Math.sin(wantedHeading) * direction, getY() + Math.cos(wantedHeading) * direction)) {
			// El destino queda fuera del cuadro, así que giramos el rumbo deseado
			// un poquito (direction / 1500 radianes por paso)
			wantedHeading -= direction / 1500;

			// Subimos el contador de steps
			stepsToFit++;
		}

		// Si los steps son mayor a 9, el movimiento sería demasiado brusco, así que
		// cambiamos de dirección
		if (stepsToFit > 9) {
			// Each fit step turns 150/1500 = 0.1 rad, so reversing means over 1 rad of correction.
			direction = -direction;
		}

		// Me muevo a mi destino, girando de forma relativa a mi rumbo actual
		setTurnRightRadians(Utils.normalRelativeAngle(wantedHeading - getHeadingRadians()));

		// Diferencia entre mi rumbo deseado y el rumbo del enemigo
		double headingDiff = wantedHeading - (e.getVelocity() < 0 ? e.getHeadingRadians() + Math.PI : e.getHeadingRadians());

		// Cuánto me tengo que adelantar con la torreta respecto al enemigo
		double gunBearing = Math.atan2(Math.cos(headingDiff) * Math.abs(e.getVelocity()), 14 + Math.sin(headingDiff));

		// girar el cañón
		turnGunRightRadians(Utils.normalRelativeAngle(absoluteBearing + gunBearing - getGunHeadingRadians()));

		// Disparar con potencia 2
		setFire(2);
	}
}
