<!-- Stand-in for the game server's update page update/read.php: a fixed page of new questions, id|question|a|b|c|d|correct|level a row. -->
<html><head><meta charset="utf-8"></head>
<body>31|Какое животное самое большое на Земле?|Слон|Синий кит|Жираф|Акула|b|4<br>32|Сколько минут в часе?|Сто|Тридцать|Шестьдесят|Сорок|c|1<br>33|Кто изобрёл радио в России?|Попов|Кулибин|Яблочков|Ползунов|a|12<br>5|Столица Франции?|Лион|Марсель|Ницца|Париж|d|3<br>
</body></html>
